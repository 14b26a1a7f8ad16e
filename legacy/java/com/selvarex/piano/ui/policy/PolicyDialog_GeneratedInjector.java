/*
 * Declares one method that takes a PolicyDialog so its dependencies can be injected into it.
 */
package com.selvarex.piano.ui.policy;

public interface PolicyDialog_GeneratedInjector {
  void injectPolicyDialog(PolicyDialog policyDialog);
}
