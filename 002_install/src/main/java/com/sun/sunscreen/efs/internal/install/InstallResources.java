/*
 * Supplies the English text for an installer wizard as a resource bundle: each entry pairs a
 * lookup key with a string shown on one of the wizard's panels, grouped by panel (system check, HA
 * setup, screen type, security level, administration, name services, certificates, configuration,
 * hardening, old configurations, reboot). The bundle framework reads the pairs through
 * getContents, and callers then fetch each string by its key. Some values hold {0}/{1}
 * placeholders for results the caller supplies, inline bold tags for styled text, and "\n" to
 * split a button label over two lines.
 */
package com.sun.sunscreen.efs.internal.install;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection through its implicit public
 * no-argument constructor, so adding a constructor that takes arguments without keeping a
 * no-argument one would stop the bundle from loading.
 */
public class InstallResources extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy, so a caller that writes into it would
     * change the text that later lookups see. ListResourceBundle calls this on the first lookup
     * and builds its key map from the result, and a null key or null value there raises
     * NullPointerException.
     */
    public Object[][] getContents() {
        return contents;
    }

     /**
      * Each row must be a two-element {key, value} pair, and keys are matched case-sensitively.
      * Values with {0} or {1}, such as "HAConfigFailed", expect the caller to format them with the
      * result text. "PassThrough" is just "{0}", so formatting it returns its single argument
      * unchanged, for example "done" becomes "done". Under MessageFormat the doubled apostrophe in
      * "GenCertDone" prints as one apostrophe, so "Screen''s certficate ID {0}" with 1234 gives
      * "Screen's certficate ID 1234".
      */
     static final Object[][] contents = {
            {"EATitle", "SunScreen 3.1 Lite is Early Access Software"},
            {"EABody1", "Included with the Solaris(TM) Operating " +
                    "Environment are additional new technologies " +
                    "developed by Example Corp and made available "
                    + "for your evaluation."},
            {"EABody2", "These technologies are provided to " +
                    "highlight future functionality being " +
                    "developed for the Solaris Operating Environment. " +
                    "Please note any documentation or descriptive files " +
                    "that call attention to its use."},
            {"EABody3", "This software is offered for evaluation " +
                    "purposes only and is not recommended or intended " +
                    "for commercial, production, or any non-trial " +
                    "deployment or use. Example Corp's product warranties do " +
                    "not extend to this software."},
            {"EABody4", "Any and all feedback on this software is " +
                    "welcomed by Example Corp."},

            {"SkipComp", "Skip"},
            {"SkipESComp", "Skip End System"},
            {"HotJavaComp", "Hot Java"},
            {"SWSComp", "Sun Web Server"},
            {"ScreenComp", "Screen"},
            {"AdminComp", "Administration"},
            {"DocComp", "Documentation"},
            {"SNInstallTypeHdr", "Select SunScreen Components to Install"},
            {"AdminInstallDescription", "<Bold>Administration</Bold> - Install this component on the system which "
                                        + "will be used to administer the SunScreen Firewall"},
            {"ScreenInstallDescription", "<Bold>Screen</Bold> - Install this component on the system which "
                                        + "will be used as the SunScreen Firewall"},
            {"InstallTypeHdr", "SunScreen components to install"},

            {"AdminLabel", "Administration"},
            {"ScreenLabel", "Screen"},

    /// Check system
            {"CheckSystemHdr", "Checking System"},
            {"CheckSystemMsg", "This step verifies that all required Solaris OS packages have "
                                +"been installed before installation and configuration of the <bold>{0}</bold>.  "
                                +"If any packages are missing, they will be listed in the next "
                                +"panel.  This step also checks for existing configurations and finds configured "
                                +"network interfaces"},
            {"CheckSystemWait",         "Checking system... Please wait."},
            {"CheckSystemDone",         "System check completed."},

            // Missing Packages panel
            {"MissingPackagesHdr",  "Missing Packages Header"},
            {"NotInstalled",        "The following packages are needed to run the SunScreen software.  Install these packages before continuing with the SunScreen install."},

            // Secondary HA panel fields
            {"SecondaryHAHdr", "Secondary HA Designation"},

            {"SecondaryHAYesDescription", "A <bold>Yes</bold> selection designates the Screen as a Secondary HA Screen.  Choose this if the Screen is a secondary Screen in an HA cluster."},
            {"SecondaryHANoDescription", "A <bold>No</bold> selection is correct for any Screen other than a Secondary HA Screen."},

            // Secondary HA panel data Screen
            {"HADataHdr", "Secondary HA Data"},
            {"HAInterfaceDescription", "HA Interface - The network interface on both the HA Primary and Secondary which will be used for administration and HA communication." },
            {"HAIPAddrDescription", "HA Primary IP Address - The IP Address of the Primary HA Screen's HA interface." },

            {"HAInterfaceLabel", "HA Interface"},
            {"HAIPAddrLabel", "Primary HA IP Address"},

            // Secondary HA Primary panel
            {"HAConfigHdr",      "Secondary HA Configuration"},
            {"HAConfigMsg", "The Screen is being configured as a Secondary HA Screen."},
            {"HAConfigWait", "Configuring Screen ... Please Wait."},
            {"HAConfigDone", "Secondary HA configuration was successful."},
            {"HAConfigFailed", "<bold>Secondary HA configuration Failed. Result: {0} {1}</bold>"},

            {"AdminConfigHdr",      "Administration Station Configuration"},        
            {"AdminConfigMsg",      "The Administration is being configured for remote adminstration of the Screen."},
            {"AdminConfigWait",      "Configuring Administration Station ... Please Wait."},
            {"AdminConfigDone",      "Administration Station configuration was successful."},
            {"AdminConfigFailed",      "<bold>Administration Station configuration Failed. Result: {0} {1}</bold>"},

            // Screen Type Panel
            {"ScreenTypeHdr", "Select Screen Type "},
            {"StealthScreenDescription", "A Screen in the <bold>Stealth</bold> configuration has Screen "
                                            +"interfaces which have no IP address. Only the Administration "
                                            +"interface has an IP stack and IP address.  (This configuration "
                                            +"is similar to the SPF-200.)"},
            {"RoutingScreenDescription", "A Screen in the <bold>Routing</bold> configuration appears as "
                                            +"a router on the network.  All interfaces must be configured and have IP "
                                            +"addresses.  (This configuration is the same as EFS 2.0.)"},

            {"StealthLabel", "Stealth"},
            {"RoutingLabel", "Routing"},

            // Security Level Panel
            {"SecurityLevelHdr",    "Select Initial Security Level"},
            {"SecurityLevelMsg",    "Each of the security levels correspond to a different set of "
                                +"permitted services to and from the Screen and to pass through the Screen."},
            {"RestrictiveDescription", "<bold>Restrictive</bold> disallows all traffic to, from, and through "
                                +"the Screen except encrypted administration traffic."},
            {"SecureDescription",   "<bold>Secure</bold> disallows all traffic to and through the Screen, "
                                +"except encrypted administration traffic, common services from the Screen."},
            {"PermissiveDescription", "<bold>Permissive</bold> allows most traffic including inbound "
                                +"connections to the Screen itself and all traffic through the Screen."},

            {"RestrictiveLabel", "Restrictive"},
            {"SecureLabel", "Secure"},
            {"PermissiveLabel", "Permissive"},

            // Admin Interface Panel
            {"AdminInterfaceHdr",    "Select Administration Interface"},
            {"AdminInterfaceMsg",    "The Administration interface is required for the installation of a stealth configuration.  Only encrypted SunScreen administration data will be passed through this interface."},

            // Admin Panel
            {"AdminTypeHdr",        "Select Administration Type(s)"},
            {"LocalAdminDescription", "<bold>Local</bold>- Both Administration and Screen "
                                +"activities are performed on the Screen workstation." },
            {"RemoteAdminDescription", "<bold>Remote</bold>- Administration activities are performed on a Remote Administration workstation.  This requires creation of an encrypted connection between the Screen and the Adminstration station."},
            {"LocalLabel", "Local\nAdministration"},
            {"RemoteLabel", "Remote\nAdministration"},

            // NameService Panel
            {"NameServiceHdr",      "Select Name Service(s) to be used on the Screen."},
            {"NISDescription",      "<bold>NIS</bold>- Network Information Service "},
            {"DNSDescription",      "<bold>DNS</bold>- Domain Name Service"},

            {"NISLabel", "NIS"},
            {"DNSLabel", "DNS"},

            // Certificate Panel
            {"CertTypeHdr",         "Select Certificate Type"},
            {"SelfGenCertDescription",      "<bold>Self-Generated</bold> - Use self-generated certificates for Remote Administration of SunScreen"},
            {"IssuedCertDescription",       "<bold>Issued</bold> - Use certificates issued by a certificate authority (CA) for Remote Administration of SunScreen"},
            {"SelfGenLabel", "Self-Generated\nCertificate"},
            {"IssuedLabel", "Issued\nCertificate"},

            // Read certificate panel
            {"ReadCertHdr",        "Self Generated Certificate ID"},
            {"AdminCertIDDesc",     "Enter the Administration Station's certificate ID.  Do not enter leading 0x" },
            {"AdminCertIDLabel",    "Certificate ID" },

            // Gen certificate panel
            {"GenCertHdr",          "Generate Screen Certificate"},
            {"GenCertMsg",          "Generate the Screen's Certificate"},
            {"GenCertWait",         "Generating Screen's certificate ... Please wait."},
            {"GenCertDone",         "Screen''s certficate ID {0}"},
            {"GenCertError",        "Error in generating Screen's certificate: {0}"},
            {"GenCertFailed",         "<bold>Certificate Generation Failed.</bold> Result: {0} {1}"},

            // Issued certificate panel
            {"IssuedCertHdr",          "Issued Certificate Key Diskettes"},
            {"IssuedCertScreenFloppyDesc",    "Insert the Screen's secret certificate into the diskette drive"},
            {"IssuedCertAdminFloppyDesc",  "Insert the Administration Station's secret certificate into the diskette drive"},
            {"IssuedReadFloppyDesc",        "Click Read Diskette when certificate diskette is in the drive"},
            {"IssuedReadFloppy",    "Read Diskette"},
            {"IssuedCertWait",         "Reading Issued certificate from diskette"},
            {"IssuedCertDone",         "Issued certficate ID {0}"},


            // Configure panel
            {"InitConfigHdr",  "Screen Configuration"},
            {"InitConfigMsg",  "The Initial Configuration is generated based upon the Screen type, Administration "
                                +"type, certificate information and security level selected in the previous steps."            
                                +" This configuration is compiled and activated."},
            {"InitConfigWait",  "Configuring Screen ... Please wait."},
            {"InitConfigDone",  "Configuration was successful."},
            {"InitConfigDoneRemote",  "Read the file /etc/opt/SUNWicg/SunScreen/AdminSetup.readme for information about " 
                                + "setting up the the Remote Administration Station.   <bold>Configuration was successful.</bold>"},
            {"InitConfigFailed",  "<bold>Configuration Failed.</bold> Result: {0} {1}"},

            // Harden Panel
            {"HardenHdr", "Screen Hardening"},
            {"HardenMsg", "Unnecessary files and services which might otherwise make the "
                              + "Screen vunerable are removed.  "
                              + "This should only be performed Screens in the stealth "
                              + "configuration which don't route or provide any external services."},
            {"HardenWait", "Hardening Screen ... Please wait."},
            {"HardenDone", "Screen OS hardened"},

            {"HardenLabel", "Harden\nScreen"},
           {"HardenConfirm", "Screen Hardening is not reversible.  Do you wish to continue?"},

            // Remove configs panel

            {"OldConfigsHdr", "Old Configurations"},

            {"RemoveDescription", "<Bold>Remove</Bold> the existing configurations and create a new Initial configuration based on the set of inputs" },
            {"RetainDescription", "<Bold>Retain</Bold> the existing configurations and do not create a Initial configuration" },

            {"RemoveLabel", "Remove"},
            {"RetainLabel", "Retain"},

            {"RemoveConfigsWait", "Removing Configurations... Please wait." },
            {"RemoveConfigsDone", "Configurations removed." },

            // Reboot panel
            {"RebootHdr",           "Reboot System"},
            {"RebootMsg",           "To complete the configuration, the System must be rebooted.  If you do not want to reboot at this time, press the 'Exit' button."  },
            {"RebootWait",          "Rebooting ..."},
            {"RebootLabel", "System\nReboot"},

            // Common 
            {"PleaseSelect", "<bold>Please select one of the following</bold>"},
            {"PleaseSelectBoth", "<bold>Please select one or both of the following</bold>"},
            {"PleaseSelectNameService", "<bold>Please select the appropriate Name Services(s)</bold>"},

            {"YesLabel",  "Yes"},
            {"NoLabel", "No"},        

            {"PassThrough", "{0}"}
        };

    private static final String sccsid = "@(#)InstallResources.java\t1.30 00/04/18 Example Corp.";
}
