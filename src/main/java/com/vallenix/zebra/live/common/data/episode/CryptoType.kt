/*
 * Pairs numeric ids with JCA transformation strings of the form algorithm/mode/padding. findById
 * turns a stored id into a type, and getAlgorithm gives the key algorithm name, which is AES for
 * every type except NONE.
 */
package com.vallenix.zebra.live.common.data.episode

enum class CryptoType(val id: Int, val cipherParam: String) {
    NONE(0, ""),
    AES_CBC_PKCS5Padding(1, "AES/CBC/PKCS5Padding"),
    AES_ECB_PKCS5Padding(2, "AES/ECB/PKCS5Padding"),
    AES_CFB_NoPadding(3, "AES/CFB/NoPadding"),
    AES_CFB_PKCS5Padding(4, "AES/CFB/PKCS5Padding"),
    AES_CTR_NoPadding(5, "AES/CTR/NoPadding"),
    AES_CTR_PKCS5Padding(6, "AES/CTR/PKCS5Padding");

    companion object {
        @JvmStatic
        fun getAlgorithm(type: CryptoType?): String? {
            return when (type) {
                NONE -> null
                AES_CBC_PKCS5Padding, AES_ECB_PKCS5Padding, AES_CFB_NoPadding, AES_CFB_PKCS5Padding, AES_CTR_NoPadding, AES_CTR_PKCS5Padding -> "AES"
                else -> throw IllegalArgumentException("Unknown Algorithm")
            }
        }

        @JvmStatic
        fun findById(id: Int): CryptoType {
            for (type in CryptoType.values()) {
                if (type.id == id) {
                    return type
                }
            }
            throw IllegalArgumentException("unknown id=$id")
        }
    }
}
