/*
 * Supplies the mapping rule to use, falling back to MappingRule.ReadableMappingRule when the given
 * rule is null.
 */
package com.vallenix.android.ytkresourcecache

import unnamed.MappingRule

/**
 * 当传入空 MappingRule 时使用 ReadableMappingRule
 */
internal class DefaultCacheResourceReaderInnerMappingRule(
    private val mappingRule: MappingRule?
) : (() -> MappingRule) {
    override fun invoke(): MappingRule {
        return mappingRule ?: MappingRule.ReadableMappingRule
    }
}
