/*
 * Holds one mutable, nullable File reference that starts as null unless a file is passed in.
 */
package com.zensatro.chinatv.iptv.util

import java.io.File

class CacheFileHolder(var file: File? = null) {

}
