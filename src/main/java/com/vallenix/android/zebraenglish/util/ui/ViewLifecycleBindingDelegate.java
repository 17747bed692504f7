/*
 * Read-write property delegate that stores a fragment's view binding and lets it be read only
 * while a value is stored. The constructor subscribes a ViewLifecycleOwnerObserver to the
 * fragment's view-lifecycle-owner LiveData. setValue stores a binding, getValue returns it or
 * throws, and onDestroy clears it so later reads fail instead of returning an old view.
 */
package com.vallenix.android.zebraenglish.util.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ParamCheck;
import unnamed.PropertyRef;
import unnamed.ReadWriteDelegate;
import unnamed.ViewLifecycleOwnerObserver;

public final class ViewLifecycleBindingDelegate implements ReadWriteDelegate, DefaultLifecycleObserver {

    @Nullable
    public Object binding;

    public ViewLifecycleBindingDelegate(Fragment fragment) {
        // The fragment itself owns this observation, so it lasts for the whole fragment lifecycle
        // and spans every view it creates.
        fragment.getViewLifecycleOwnerLiveData().observe(fragment, new ViewLifecycleOwnerObserver(this));
    }

    @Override
    public Object getValue(Object thisRef, PropertyRef property) {
        // The cast throws ClassCastException if the delegate is used on a property whose owner is
        // not a Fragment.
        ParamCheck.checkNotNull((Fragment) thisRef, "thisRef");
        ParamCheck.checkNotNull(property, "property");
        Object value = binding;
        // binding is null both before the first setValue and after onDestroy, so reads in either
        // case reach this exception.
        if (value == null) {
            throw new IllegalStateException("Called before onCreateView or after onDestroyView.");
        }
        return value;
    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        ParamCheck.checkNotNull(owner, "owner");
        binding = null;
    }

    @Override
    public void setValue(Object thisRef, PropertyRef property, Object value) {
        ParamCheck.checkNotNull((Fragment) thisRef, "thisRef");
        ParamCheck.checkNotNull(property, "property");
        binding = value;
    }
}
