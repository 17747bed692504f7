package com.vallenix.tutor.common.model;

/**
 * Marker of the tutor data models (see BaseData).
 */
public interface IData
{
}
