/*
 * Choices for handling a new dialog while another one is already showing.
 */
package com.vallenix.android.zebraenglish.dialog

enum class ConflictStrategy {
   /**
    * 终止新的弹框创建
    */
   ABORT,

   /**
    * 移除当前队列状态为show的弹框
    */
   REPLACE
}
