/*
 * Base model type whose writeJson passes the object itself to JsonUtils, giving every subclass
 * JSON output.
 */
package com.vallenix.tutor.common.model;

import com.zensazo.android.common.json.IJsonable;

import unnamed.JsonUtils;

public class BaseData implements IData, IJsonable
{
    @Override
    public String toString()
    {
        return super.toString();
    }

    @Override
    public String writeJson()
    {
        return JsonUtils.toJson(this);
    }
}
