/*
 * Declares one method that takes a RecordingFragment so its dependencies can be injected into it.
 */
package com.selvarex.piano.ui.recording;

public interface RecordingFragment_GeneratedInjector {
  void injectRecordingFragment(RecordingFragment recordingFragment);
}
