package com.sun.sunscreen.efs.internal.logbrowser;

/**
 * The state a LogBrowser is managed in (LogBrowser.setState/getState).
 */
public interface Managing {
}
