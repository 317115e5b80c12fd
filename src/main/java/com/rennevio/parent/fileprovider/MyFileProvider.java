/*
 * Subclasses FileProvider unchanged, so all behavior comes from FileProvider.
 */
package com.rennevio.parent.fileprovider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
