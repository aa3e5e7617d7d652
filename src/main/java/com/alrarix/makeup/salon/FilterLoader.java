/*
 * Loads filter paths and reports them to a FilterLoadCallback.
 */
package com.alrarix.makeup.salon;

public interface FilterLoader {
    void load(FilterLoadCallback callback);
}
