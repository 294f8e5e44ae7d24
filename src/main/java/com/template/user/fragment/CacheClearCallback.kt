/*
 * Cache-clear completion handler that hides the owning fragment's loading dialog and toasts
 * success.
 */
package com.template.user.fragment

import com.luck.picture.lib.tools.ToastUtils

class CacheClearCallback(private val owner: MineFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        owner.hideDialogLoading()
        ToastUtils.s(owner.context, "清理成功")
    }
}
