/*
 * Fills the inherited field l from a list of FrameTracker items, starting from j_2.l. Each item is
 * stored under the index that the shared keyIndexer gives for FrameTracker::class.
 */
package app.resolve

import w7.b_2
import w7.c_2
import w7.j_2
import w7.p_2

class AttributeStorage(list: List<FrameTracker>) : c_2() {

    companion object {
        val keyIndexer = KeyIndexer(11)
        val EMPTY = AttributeStorage(emptyList())
    }

    init {
        l = j_2.l
        // Single entry is kept in a one-element map, a second distinct key switches to an array map
        list.forEach {
            // Every item asks for the same class, so every item gets the same index.
            val attributeKeyIndex = keyIndexer.indexOf(FrameTracker::class)
            if (l.b() == 0) { //first
                l = p_2(it, attributeKeyIndex)
            } else if (l.b() == 1) {//second
                val first = l as p_2
                // If the index matches the stored entry, the new item replaces that entry instead
                // of growing the storage.
                if (first.m != attributeKeyIndex) {
                    val arrayStorage = b_2()
                    // The array form starts with 20 slots and m set to 0, and then takes the old
                    // entry and the new one.
                    arrayStorage.l = arrayOfNulls<Any>(20)
                    arrayStorage.m = 0
                    l = arrayStorage
                    l.g(first.m, first.l)
                    l.g(attributeKeyIndex, it)
                }else{
                    l = p_2(it, attributeKeyIndex)
                }
            } else {
                l.g(attributeKeyIndex, it)
            }
        }
    }

}
