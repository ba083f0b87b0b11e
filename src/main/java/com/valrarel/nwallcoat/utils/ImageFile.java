/*
 * Describes a file-backed image that can be created from a URL and post data, checked and deleted.
 */
package com.valrarel.nwallcoat.utils;

import java.io.File;
import java.io.IOException;

public interface ImageFile {
	public File getImageFile();

	public String getPath();

	public boolean exists();

	public void create(String fileUrl, String postData) throws IOException;

	public void delete();
}
