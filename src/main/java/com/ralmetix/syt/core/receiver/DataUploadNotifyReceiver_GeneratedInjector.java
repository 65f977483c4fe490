package com.ralmetix.syt.core.receiver;

/**
 * Generated class from Dagger that is injected into broadcast receivers.
 */
public interface DataUploadNotifyReceiver_GeneratedInjector {
  /**
   * Fills the injected members of a receiver the system created with its no-argument constructor.
   */
  void injectDataUploadNotifyReceiver(DataUploadNotifyReceiver dataUploadNotifyReceiver);
}
