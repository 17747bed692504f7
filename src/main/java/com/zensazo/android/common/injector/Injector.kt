/*
 * Both inject overloads share one reflective walk, bind, and differ only in where views are looked
 * up: a root view or a dialog. The walk climbs from the target's class through its superclasses,
 * stopping before Object, so inherited fields are filled too.
 */
package com.zensazo.android.common.injector

import android.app.Dialog
import android.view.View

/**
 * Fills the @ViewId fields of a view holder (a dialog, fragment or custom view, and its superclasses)
 * with the views that its layout holds.
 */
object Injector {

    @JvmStatic
    fun inject(target: Any, root: View) = bind(target, root.resources, root.context.packageName) { root.findViewById(it) }

    @JvmStatic
    fun inject(target: Any, dialog: Dialog) = bind(target, dialog.context.resources, dialog.context.packageName) { dialog.findViewById(it) }

    @JvmStatic
    fun b(target: Any, root: View) = inject(target, root)

    private fun bind(target: Any, resources: android.content.res.Resources, packageName: String, find: (Int) -> View?) {
        var type: Class<*>? = target.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                val viewId = field.getAnnotation(ViewId::class.java) ?: continue
                // A nonzero value wins, else resName is looked up; an unknown name gives 0 and the
                // field keeps its value.
                val id = if (viewId.value != 0) viewId.value else resources.getIdentifier(viewId.resName, "id", packageName)
                val view = if (id == 0) null else find(id)
                if (view != null) {
                    field.isAccessible = true
                    field.set(target, view)
                }
            }
            type = type.superclass
        }
    }
}
