/*
 * Limits a file chooser's list to folders and to files whose extension matches one of the given
 * ones, ignoring case.
 */
package com.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one of the given extensions, ignoring
 * case.
 */
public class ExtensionFileFilter extends FileFilter {

    private String description;

    private String[] extensions;

    public ExtensionFileFilter(String description, String[] extensions) {
        this.description = description;
        this.extensions = extensions;
    }

    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName();
        // Takes the text after the last dot, so Return.XML gives XML and matches xml; a name with
        // no dot is compared whole.
        String ext = name.substring(name.lastIndexOf(".") + 1);
        for (int i = 0; i < extensions.length; i++) {
            if (ext.equalsIgnoreCase(extensions[i])) {
                return true;
            }
        }
        return false;
    }

    public String getDescription() {
        return description;
    }
}
