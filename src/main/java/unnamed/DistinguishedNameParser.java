/*
 * Parses the RFC 2253 string form of an X.500 principal by walking a shared cursor, pos, over
 * chars. chars must hold the characters of distinguishedName before any read method runs, because
 * the constructor only sets the string and its length. readAttributeType skips leading spaces and
 * records the type's bounds in keyStart and keyEnd. It then consumes the '=' and the spaces after
 * it, leaving pos at the start of the value. readEscapedChar decodes one backslash escape and
 * relies on parseHexPair for the hex digits.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DistinguishedNameParser {
    public final String distinguishedName;
    public final int length;
    public char[] chars;
    /**
     * Index into chars of the character being read; every read method advances it in place.
     */
    public int pos;
    public int keyStart;
    /**
     * Exclusive end of the attribute type, so keyEnd - keyStart is its length.
     */
    public int keyEnd;
    public int valueStart;
    
    public DistinguishedNameParser(X500Principal principal) {
        distinguishedName = principal.getName("RFC2253");
        length = distinguishedName.length();
    }
    
    /**
     * Reads the character after a backslash: either a special character taken as is, or a
     * hex-encoded UTF-8 sequence. Malformed sequences yield '?'.
     */
    public final char readEscapedChar() {
        // On entry pos is on the backslash, so this step moves it onto the escaped character.
        pos++;
        if (pos == length) {
            throw new IllegalStateException("Unexpected end of DN: " + distinguishedName);
        }
        
        char ch = chars[pos];
        switch (ch) {
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '\"':
            case '#':
            case '=':
            case '+':
            case ',':
            case ';':
            case '<':
            case '>':
            case '*':
                return ch;
            default:
                break;
        }
        
        // Any other character must start a hex pair; for "\C3\A9" firstByte is 0xC3.
        int firstByte = parseHexPair(pos);
        // pos now sits on the second hex digit, and the loop below steps past it before each
        // further byte.
        pos++;
        
        // A single-byte ASCII value is returned as is, with pos left on its second hex digit.
        if (firstByte < 128) {
            return (char) firstByte;
        }
        
        if (firstByte < 0xC0 || firstByte > 0xF7) {
            // Invalid UTF-8 first byte.
            return '?';
        }
        
        int remainingByteCount;
        int utf32;
        
        // For 0xC3 one more byte follows and utf32 = 0xC3 & 0x1F = 3. With next byte 0xA9 the
        // result is (3 << 6) + (0xA9 & 0x3F) = 192 + 41 = 233, which is 'é'.
        if (firstByte <= 0xDF) {
            remainingByteCount = 1;
            utf32 = firstByte & 0x1F;
        } else if (firstByte <= 0xEF) {
            remainingByteCount = 2;
            utf32 = firstByte & 0x0F;
        } else {
            remainingByteCount = 3;
            utf32 = firstByte & 0x07;
        }
        
        for (int i = 0; i < remainingByteCount; i++) {
            // Each continuation byte must be written as its own backslash escape.
            pos++;
            if (pos == length || chars[pos] != '\\') {
                // Invalid UTF-8 subsequent byte.
                return '?';
            }
            
            pos++;
            int nextByte = parseHexPair(pos);
            pos++;
            // A UTF-8 continuation byte must have its top two bits set to 10.
            if ((nextByte & 0xC0) != 0x80) {
                // Invalid UTF-8 subsequent byte.
                return '?';
            }
            
            utf32 = (utf32 << 6) + (nextByte & 0x3F);
        }
        
        // pos is left on the last hex digit consumed, so the caller advances past it.
        return (char) utf32;
    }
    
    /**
     * Returns the byte value of the two hexadecimal digits starting at the given index of the
     * parser's string.
     */
    public final int parseHexPair(int index) {
        // Two characters are needed, at index and at index + 1.
        if (index + 1 >= length) {
            throw new IllegalStateException("Malformed DN: " + distinguishedName);
        }
        
        int highNibble;
        char highCh = chars[index];
        if (highCh >= '0' && highCh <= '9') {
            highNibble = highCh - '0';
        } else if (highCh >= 'a' && highCh <= 'f') {
            highNibble = highCh - 'a' + 10;
        } else if (highCh >= 'A' && highCh <= 'F') {
            highNibble = highCh - 'A' + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + distinguishedName);
        }
        
        int lowNibble;
        char lowCh = chars[index + 1];
        if (lowCh >= '0' && lowCh <= '9') {
            lowNibble = lowCh - '0';
        } else if (lowCh >= 'a' && lowCh <= 'f') {
            lowNibble = lowCh - 'a' + 10;
        } else if (lowCh >= 'A' && lowCh <= 'F') {
            lowNibble = lowCh - 'A' + 10;
        } else {
            throw new IllegalStateException("Malformed DN: " + distinguishedName);
        }
        
        // Digits are read without regard to case, so "3F" and "3f" both give 3 * 16 + 15 = 63.
        return (highNibble << 4) + lowNibble;
    }
    
    public final String readAttributeType() {
        // skip the spaces
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        
        // A null result means only spaces were left, so there are no more attributes.
        if (pos == length) {
            return null;
        }
        
        keyStart = pos;
        
        // The first non-space character always belongs to the type, even if it is '='.
        pos++;
        while (pos < length && chars[pos] != '=' && chars[pos] != ' ') {
            pos++;
        }
        
        if (pos >= length) {
            throw new IllegalStateException("Unexpected end of DN: " + distinguishedName);
        }
        
        keyEnd = pos;
        // Spaces are allowed between the type and '='; keyEnd has already been fixed before them,
        // so they are not part of the type.
        if (chars[pos] == ' ') {
            while (pos < length && chars[pos] != '=' && chars[pos] == ' ') {
                pos++;
            }
            
            if (chars[pos] != '=' || pos == length) {
                throw new IllegalStateException("Unexpected end of DN: " + distinguishedName);
            }
        }
        
        pos++; //skip '='
        while (pos < length && chars[pos] == ' ') {
            pos++;
        }
        
        // strip an "OID." prefix from the attribute type
        if (keyEnd - keyStart > 4
                && chars[keyStart + 3] == '.'
                && (chars[keyStart] == 'O' || chars[keyStart] == 'o')
                && (chars[keyStart + 1] == 'I' || chars[keyStart + 1] == 'i')
                && (chars[keyStart + 2] == 'D' || chars[keyStart + 2] == 'd')) {
            keyStart += 4;
        }
        
        return new String(chars, keyStart, keyEnd - keyStart);
    }
}
