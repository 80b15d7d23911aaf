/*
 * Copies the message text of each ShadowLog item for the tag into a new list, leaving out level
 * and tag, so tests can compare plain strings.
 */
package org.cocos2dx.javascript;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowLog;

/** What the app and the stand-ins wrote to the log under one tag, in order. */
final class Logs {
	static List<String> of(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}
}
