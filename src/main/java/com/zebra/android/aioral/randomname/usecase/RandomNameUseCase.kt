/*
 * Keeps a list of random user names in a state flow, seeded from a JSON value stored locally.
 * Collection starts in init, so the starting list and every later distinct list are written back
 * to the same key. Each fetchAsync call asks the server for names and, on success, replaces the
 * list, while errors are only logged.
 */
package com.zebra.android.aioral.randomname.usecase

import com.zebra.android.aioral.randomname.api.RandomNameApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.ApiResponse
import unnamed.DebugConfig
import unnamed.JsonUtils
import unnamed.LogFactory
import unnamed.RandomNameListTypeToken
import unnamed.RandomNameLogTag
import unnamed.StringListTypeToken

/**
 * 随机用户名
 * [使用手册]
 * 1. 创建时从本地读取随机用户名，之后每次变化都写回本地
 * <br />2. fetchAsync(gender) 从服务端取随机用户名
 */
class RandomNameUseCase(private val coroutineScope: CoroutineScope) {

    private val mutableNames = MutableStateFlow<List<String>>(
        try {
            // Falls back to an empty list if the stored value is missing, cannot be parsed, or
            // parses to null, since the not-null assertion throws.
            DebugConfig.gson.fromJson<List<String>>(
                DebugConfig.read("RandomNameStore.account.randomname"), RandomNameListTypeToken().type
            )!!
        } catch (e: Throwable) {
            emptyList()
        }
    )

    /**
     * 对外发射的不可变数据流
     */
    val namesState = mutableNames.asStateFlow()

    init {
        // A state flow emits its current value first, so the loaded list is rewritten at once;
        // equal consecutive lists are not re-emitted.
        namesState.onEach {
            cache(it)
        }.launchIn(coroutineScope)
    }

    private fun cache(value: List<String>) {
        DebugConfig.write(
            "RandomNameStore.account.randomname", JsonUtils.toJson(value, StringListTypeToken())
        )
    }

    fun fetchAsync(gender: RandomNameGender = RandomNameGender.NOT_SPECIFIED) {
        // Requests 50 names; each call launches its own collection, so overlapping calls each
        // update the list when they succeed.
        val randomNames = RandomNameApi.service.getRandomNames(gender.value, 50)
        // 成功时记录并更新名字列表，响应原样继续向下游发射
        val successHandled = flow {
            randomNames.collect {
                if (it is ApiResponse.Success) {
                    LogFactory.create(RandomNameLogTag()).w(it.data.names?.joinToString(",") ?: "")
                    // A success with null names clears the list to empty.
                    mutableNames.value = it.data.names ?: emptyList()
                }
                emit(it)
            }
        }
        // 失败时记录异常，响应原样继续向下游发射
        flow {
            successHandled.collect {
                if (it is ApiResponse.Error) {
                    LogFactory.create(RandomNameLogTag()).e(it.throwable)
                }
                emit(it)
            }
        }.launchIn(coroutineScope)
    }

    companion object {
        enum class RandomNameGender(val value: Int) {
            NOT_SPECIFIED(0),
            BOY(1),
            GIRL(2),
        }
    }
}
