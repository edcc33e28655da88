/*
 * Holds six filter strings (source, destination, time, network interface, network service and
 * reason) behind plain getters and setters, with no matching logic of its own. The no-argument
 * constructor starts every field at "*"; the six-argument one stores exactly what it is given.
 */
package com.sun.sunscreen.efs.internal.logbrowser;

public class Filter {

  private String sourceFilter;
  private String destinationFilter;
  private String timeFilter;
  private String networkInterfaceFilter;
  private String networkServiceFilter;
  private String reasonFilter;
  private static final String sccsid = "@(#)Filter.java\t3.5 99/03/12 Sun Microsystems, Inc.";

  /**
   * "*" is the default for every field, so a new Filter has no narrowing criterion set.
   */
  public Filter(){
    sourceFilter = "*";
    destinationFilter = "*";
    timeFilter = "*";
    networkInterfaceFilter = "*";
    networkServiceFilter = "*";
    reasonFilter = "*";
  }

  /**
   * Arguments are taken in the order source, destination, time, interface, service, reason;
   * nothing is checked, so null or empty values are stored as passed.
   */
  public Filter(
    String src,
    String dest,
    String time,
    String ni,
    String ns,
    String rs
  ) {
    this.sourceFilter = src;
    this.destinationFilter = dest;
    this.timeFilter = time;
    this.networkInterfaceFilter = ni;
    this.networkServiceFilter = ns;
    this.reasonFilter = rs;
  }

  public String getSourceFilter() { return sourceFilter; }
  public void   setSourceFilter(String s) { sourceFilter = s; }

  public String getDestinationFilter() { return destinationFilter; }
  public void   setDestinationFilter(String s) { destinationFilter = s; }

  public String getTimeFilter() { return timeFilter; }
  public void   setTimeFilter(String s) { timeFilter = s; }

  public String getNetworkInterfaceFilter() {
    return networkInterfaceFilter;
  }
  public void setNetworkInterfaceFilter(String ni) {
    networkInterfaceFilter = ni;
  }
  public String getNetworkServiceFilter() { return networkServiceFilter; }
  public void   setNetworkServiceFilter(String ns) { networkServiceFilter = ns; }

  public String getReasonFilter() {
    return reasonFilter;
  }
  public void setReasonFilter(String rs) {
    reasonFilter = rs;
  }
}
