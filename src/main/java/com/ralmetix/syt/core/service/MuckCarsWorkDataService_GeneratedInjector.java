package com.ralmetix.syt.core.service;

/**
 * Generated class from Dagger that is injected into services.
 */
public interface MuckCarsWorkDataService_GeneratedInjector {
  /**
   * Fills the injected fields of a service the system has already created.
   */
  void injectMuckCarsWorkDataService(MuckCarsWorkDataService muckCarsWorkDataService);
}
