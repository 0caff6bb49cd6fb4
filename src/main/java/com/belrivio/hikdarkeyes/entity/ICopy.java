package com.belrivio.hikdarkeyes.entity;

/**
 * A bean that can make a copy of itself.
 */
public interface ICopy<T> {
    T copy();
}
