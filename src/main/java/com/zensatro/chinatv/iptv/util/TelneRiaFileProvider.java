/*
 * Extends FileProvider without adding behavior, so it serves files exactly as FileProvider does.
 */
package com.zensatro.chinatv.iptv.util;

import androidx.core.content.FileProvider;

public class TelneRiaFileProvider extends FileProvider {
}
