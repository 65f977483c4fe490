package com.ralmetix.syt.core.service;

/**
 * Generated class from Dagger that is injected into services.
 */
public interface PetroleumWorkDataService_GeneratedInjector {
  /**
   * Fills the injected fields of a service the system has already created.
   */
  void injectPetroleumWorkDataService(PetroleumWorkDataService petroleumWorkDataService);
}
