package com.melrovo.storage

/**
 * changedKey is the URI path with its leading slash removed.
 */
interface DataObserver {
    /**
     * If data is modified, it will call this
     * @param  selfChanged Whether the data is modified for this page
     * @param  changedKey What has been modified
     */
    fun dataChanged(selfChanged: Boolean, changedKey: String)

    fun dataRestore()
}
