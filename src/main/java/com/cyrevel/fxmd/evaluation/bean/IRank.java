/*
 * Read-only contract: a title chosen by an int type, plus content and creation time.
 */
package com.cyrevel.fxmd.evaluation.bean;

public interface IRank {
	String getTitle(int type);

	String getContent();

	String getCreateTime();
}
