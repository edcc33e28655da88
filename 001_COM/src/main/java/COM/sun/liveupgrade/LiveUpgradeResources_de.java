/*
 * Supplies German-language texts for a live-upgrade installer as a ListResourceBundle: a static
 * table pairs string keys with messages, and getContents hands that table to the ResourceBundle
 * machinery, which then answers lookups by key. Each key is the text "MSG" followed by one of the
 * int constants declared here, so a caller builds the same string, for example "MSG" +
 * MSG_LIVEUPGRADE_NOTICE_TITLE giving "MSG7", to fetch a message. Several messages carry a {0}
 * placeholder for a caller-supplied argument, and the last entry is a long multi-line license
 * text.
 */
package com.sun.liveupgrade;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _de suffix when a German locale is requested
 * under the same base name; a key absent from this table falls through to a parent bundle if one
 * is set, otherwise getObject throws MissingResourceException.
 */
public class LiveUpgradeResources_de extends ListResourceBundle {
    /**
     * These ints are not keys by themselves: contents appends each to "MSG", so this one stands
     * for key "MSG1". The values 1 to 11 and 999 are all distinct, so no two rows share a key, and
     * a new message needs a new unused number plus a matching row. As public static final
     * compile-time constants they are inlined into classes that use them, so renumbering one
     * requires recompiling those callers.
     */
    public static final int MSG_LIVEUPGRADE_PRODUCT_NAME = 1;
    /**
     * Key "MSG2" currently holds the same text as "MSG1"; being separate keys, either can be
     * reworded without touching the other.
     */
    public static final int MSG_LIVEUPGRADE_ABOUT_TEXT = 2;
    /**
     * Keys "MSG3" to "MSG5" share one pattern: the {0} argument followed by a parenthesised
     * qualifier, so callers are expected to pass the same argument to all three.
     */
    public static final int MSG_LIVEUPGRADE_ROOT_COMPONENTS = 3;
    public static final int MSG_LIVEUPGRADE_USER_COMPONENTS = 4;
    public static final int MSG_LIVEUPGRADE_INSTALL_SCRIPT_COMPONENTS = 5;
    /**
     * Keys "MSG6" to "MSG11" make up one notice: a header, a title, then four body paragraphs,
     * each body paragraph stored as a single string.
     */
    public static final int MSG_LIVEUPGRADE_NOTICE_HEADER = 6;
    public static final int MSG_LIVEUPGRADE_NOTICE_TITLE = 7;
    /**
     * The body paragraphs contain no line breaks; wrapping them is left to whatever displays the
     * text, unlike the license entry, which carries its own breaks.
     */
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY1 = 8;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY2 = 9;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY3 = 10;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY4 = 11;
    /**
     * Maps to key "MSG999". Its value sits well apart from 1 to 11, so notice or label keys
     * numbered 12 and upward can be added without colliding with it.
     */
    public static final int MSG_LIVEUPGRADE_LICENSE_TEXT = 999;

    /**
     * Each row is a two-element array {key, value}; the keys are constant expressions such as
     * "MSG" + 1, folded into "MSG1" at compile time. Non-ASCII letters are written as Unicode
     * escapes, which the compiler turns into the actual characters, so the source stays plain
     * ASCII while the runtime strings hold the real letters. Entry "MSG11" contains single quotes;
     * java.text.MessageFormat treats an apostrophe as a quoting character and would drop it, so
     * those quotes appear verbatim only when that string is shown without such formatting. The
     * license entry joins its lines with explicit newline characters, separates numbered sections
     * with empty lines, and pads its two title lines with leading spaces, so it is meant for
     * display in a fixed-width text area as it stands.
     */
    static final Object[][] contents = {
	{"MSG" + MSG_LIVEUPGRADE_PRODUCT_NAME,
	 "Live-Upgrade von {0}"},	// product name
	{"MSG" + MSG_LIVEUPGRADE_ABOUT_TEXT,
	 "Live-Upgrade von {0}"},	// about text
	{"MSG" + MSG_LIVEUPGRADE_ROOT_COMPONENTS,
	 "Live-Upgrade von {0} (Root)"},	// root
	{"MSG" + MSG_LIVEUPGRADE_USER_COMPONENTS,
	 "Live-Upgrade von {0} (Benutzer)"},	// user components
	{"MSG" + MSG_LIVEUPGRADE_INSTALL_SCRIPT_COMPONENTS,
	 "Live-Upgrade von {0} (Installationsskripte)"},	// install script components

	{"MSG" + MSG_LIVEUPGRADE_NOTICE_HEADER,
	 "Neuestes, von Solaris empfohlenes Patch-Cluster installieren"},
	{"MSG" + MSG_LIVEUPGRADE_NOTICE_TITLE,
	 "WICHTIGER HINWEIS"},
	{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY1,
	    "Das neueste, von Solaris empfohlene Patch-Cluster muss auf " +
	    "diesem System installiert werden, bevor ein Live-Upgrade " +
	    "ausgef\u00fchrt wird."},
	{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY2,
	    "Das neueste, von Solaris empfohlene Patch-Cluster aktualisiert " +
	    "das System auf die zurzeit unterst\u00fctzte Release-Stufe."},
	{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY3,
	    "Das Live-Upgrade kann fehlschlagen, wenn das neueste, von " +
	    "Solaris empfohlene Patch-Cluster nicht auf dem System " +
	    "installiert ist."},
	{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY4,
	    "Mit dem Befehl '/usr/sbin/patchadd -p' k\u00f6nnen Sie die " +
	    "Patches in Ihrem System anzeigen lassen. Wenn Sie Zugriff auf " +
	    "eine Internet-Verbindung haben, k\u00f6nnen Sie unter " +
	    "http://patches.example die neuesten verf\u00fcgbaren Patches " +
	    "anzeigen lassen. \u00dcber eine passwortgesch\u00fctzte Anmeldung " +
	    "k\u00f6nnen Sie Patches von dieser Site abrufen."},	// notice

	{"MSG" + MSG_LIVEUPGRADE_LICENSE_TEXT,
	    "                      Acme Corp.\n" +
	    "                     Bin\u00e4rcode-Lizenzvertrag\n" +
	    "LESEN SIE DIE BESTIMMUNGEN DIESES VERTRAGS SOWIE ALLE\n" +
	    "MITGELIEFERTEN ERG\u00c4NZENDEN LIZENZBESTIIMUNGEN (IM FOLGENDEN\n" +
	    "ZUSAMMENFASSEND \"VERTRAG\" GENANNT) BITTE GENAU DURCH, BEVOR\n" +
	    "SIE DAS PAKET MIT DEN SOFTWAREMEDIEN \u00d6FFNEN. DURCH DAS \u00d6FFNEN\n" +
	    "DES PAKETS MIT DEN SOFTWAREMEDIEN STIMMEN SIE DEN\n" +
	    "VERTRAGSBESTIMMUNGEN ZU. WENN SIE AUF ELEKTRONISCHEM WEG AUF\n" +
	    "DIE SOFTWARE ZUGREIFEN, GEBEN SIE IHRE ZUSTIMMUNG ZU DEN\n" +
	    "VERTRAGSBESTIMMUNGEN, INDEM SIE AM ENDE DIESES VERTRAGS AUF\n" +
	    "DIE SCHALTFL\u00c4CHE \"AKZEPTIEREN\" KLICKEN. WENN SIE DEN\n" +
	    "VERTRAGSBESTIMMUNGEN NICHT IN IHRER GESAMTHEIT ZUSTIMMEN\n" +
	    "M\u00d6CHTEN, GEBEN SIE DIE UNBENUTZTE SOFTWARE BITTE GEGEN EINE\n" +
	    "ERSTATTUNG DES KAUFPREISES AN DEN VERK\u00c4UFER ZUR\u00dcCK ODER -\n" +
	    "FALLS SIE AUF ELEKTRONISCHEM WEG AUF DIE SOFTWARE ZUGREIFEN -\n" +
	    "KLICKEN SIE AM ENDE DIESES VERTRAGS AUF DIE SCHALTFL\u00c4CHE\n" +
	    "\"ABLEHNEN\".\n" +
	    "\n" +
	    "1. NUTZUNGSLIZENZ. Acme gew\u00e4hrt Ihnen eine nicht exklusive und\n" +
	    "nicht \u00fcbertragbare Lizenz zum ausschlie\u00dflich internen\n" +
	    "Gebrauch der beiliegenden Software und Dokumentation sowie\n" +
	    "aller von Acme zur Verf\u00fcgung gestellten\n" +
	    "Fehlerkorrekturkomponenten (im Folgenden zusammenfassend\n" +
	    "\"Software\" genannt), und zwar f\u00fcr die Anzahl der Benutzer und\n" +
	    "die Klasse von Computerhardware, f\u00fcr die die entsprechende\n" +
	    "Geb\u00fchr entrichtet wurde.\n" +
	    "\n" +
	    "2. EINSCHR\u00c4NKUNGEN. Die Software ist vertraulich und\n" +
	    "unterliegt dem Urheberrechtsschutz. Das Eigentum an der\n" +
	    "Software sowie allen zugeh\u00f6rigen Rechten am geistigen\n" +
	    "Eigentum verbleibt bei Acme und/oder seinen Lizenzgebern. Mit\n" +
	    "Ausnahme der spezifischen Rechte, die in erg\u00e4nzenden\n" +
	    "Lizenzbestimmungen dargelegt sind, ist es nicht gestattet,\n" +
	    "Kopien der Software anzufertigen. Ausgenommen hiervon ist die\n" +
	    "Anfertigung einer Einzelkopie der Software zu\n" +
	    "Archivierungszwecken. Sofern die Durchsetzung dieser\n" +
	    "Bestimmung nicht durch geltendes Recht untersagt ist, ist es\n" +
	    "nicht gestattet, die Software zu modifizieren, zu\n" +
	    "dekompilieren oder nachzuentwickeln. Die Software ist nicht\n" +
	    "f\u00fcr den Gebrauch in der Online-Steuerung von Luftfahrzeugen,\n" +
	    "im Luftverkehr, in der Navigation von Luftfahrzeugen oder in\n" +
	    "der Kommunikation im Luftverkehr, ebensowenig f\u00fcr Design,\n" +
	    "Konstruktion, Betrieb oder Wartung von Kernkraftwerken\n" +
	    "konzipiert und auch nicht daf\u00fcr lizenziert. Sie sichern zu,\n" +
	    "dass Sie diese Software nicht f\u00fcr die genannten Zwecke\n" +
	    "einsetzen werden. Ohne die vorherige schriftliche Genehmigung\n" +
	    "von Acme ist es Ihnen nicht gestattet, die Ergebnisse von\n" +
	    "Benchmark- oder Vergleichstests dieser Software zu\n" +
	    "ver\u00f6ffentlichen oder Dritten zur Verf\u00fcgung zu stellen. Im\n" +
	    "Rahmen dieses Vertrags wird kein Recht, Anspruch oder Anrecht\n" +
	    "auf Warenzeichen, Dienstleistungsmarken, Logos oder\n" +
	    "Handelsmarken von Acme oder seinen Lizenzgebern gew\u00e4hrt.\n" +
	    "\n" +
	    "3. EINGESCHR\u00c4NKTE GARANTIE. Acme garantiert, dass die\n" +
	    "Datentr\u00e4ger, auf denen die Software Ihnen zur Verf\u00fcgung\n" +
	    "gestellt wird (sofern vorhanden), unter normalen\n" +
	    "Verwendungsbedingungen f\u00fcr einen Zeitraum von neunzig (90)\n" +
	    "Tagen ab Kaufdatum (nachzuweisen durch eine Kopie der\n" +
	    "Quittung) frei von Materialfehlern und Herstellungsm\u00e4ngeln\n" +
	    "sind. Mit Ausnahme der oben genannten Bestimmungen wird Ihnen\n" +
	    "die Software \"WIE GESEHEN\" zur Verf\u00fcgung gestellt. Ihr\n" +
	    "einziger Anspruch gegen\u00fcber Acme sowie die Gew\u00e4hrleistung von\n" +
	    "Acme im Rahmen dieser eingeschr\u00e4nkten Garantie erstrecken sich\n" +
	    "nach Acmes eigenem Ermessen ausschlie\u00dflich auf den Ersatz des\n" +
	    "Datentr\u00e4gers mit der Software oder auf die Erstattung der f\u00fcr\n" +
	    "die Software bezahlten Geb\u00fchr.\n" +
	    "\n" +
	    "4. HAFTUNGSAUSSCHLUSS. SOFERN IN DIESEM VERTRAG NICHT ANDERS\n" +
	    "ANGEGEBEN, WERDEN ALLE AUSDR\u00dcCKLICHEN ODER IMPLIZITEN\n" +
	    "REGELUNGEN, ZUSAGEN UND GEW\u00c4HRLEISTUNGEN, EINSCHLIESSLICH\n" +
	    "JEDER IMPLIZITEN GEW\u00c4HRLEISTUNG HINSICHTLICH HANDELS\u00dcBLICHER\n" +
	    "QUALIT\u00c4T, DER EIGNUNG F\u00dcR EINEN BESTIMMTEN ZWECK UND DER\n" +
	    "WAHRUNG DER RECHTE DRITTER, AUSGESCHLOSSEN, SOWEIT EIN\n" +
	    "SOLCHER HAFTUNGSAUSSCHLUSS GESETZLICH ZUL\u00c4SSIG IST.\n" +
	    "\n" +
	    "5. HAFTUNGSEINSCHR\u00c4NKUNG. UNTER KEINEN UMST\u00c4NDEN \u00dcBERNEHMEN\n" +
	    "ACME ODER SEINE LIZENZGEBER DIE HAFTUNG F\u00dcR ENTGANGENE\n" +
	    "EINNAHMEN, ENTGANGENEN GEWINN, DATENVERLUST, SPEZIELLE,\n" +
	    "INDIREKTE, NEBEN- ODER FOLGESCH\u00c4DEN GLEICH WELCHER URSACHE,\n" +
	    "OB AUF DER EINHALTUNG DES VERTRAGS, AUF STRENGER\n" +
	    "GEW\u00c4HRLEISTUNG, AUF VERTRAGSVERLETZUNGEN ODER ANDEREM\n" +
	    "BASIEREND, DIE IN IRGENDEINER WEISE AUF DIE VERWENDUNG ODER\n" +
	    "NICHTVERWENDBARKEIT DIESER SOFTWARE ZUR\u00dcCKGEHEN ODER IN\n" +
	    "VERBINDUNG DAMIT AUFTRETEN, SELBST WENN ACME VON DER\n" +
	    "M\u00d6GLICHKEIT SOLCHER SCH\u00c4DEN IN KENNTNIS GESETZT WURDE.\n" +
	    "EBENSOWENIG ERKL\u00c4REN SICH ACME ODER SEINE LIZENZGEBER BEREIT\n" +
	    "ZU ZUS\u00c4TZLICHEN BUSSGELDZAHLUNGEN IRGENDWELCHER ART. Unter\n" +
	    "keinen Umst\u00e4nden \u00fcbersteigt die Haftung von Acme Ihnen\n" +
	    "gegen\u00fcber - ob auf der Einhaltung des Vertrags, auf\n" +
	    "Vertragsverletzungen (einschlie\u00dflich Fahrl\u00e4ssigkeit) oder\n" +
	    "anderem basierend - die von Ihnen im Rahmen dieses Vertrags\n" +
	    "f\u00fcr die Software bezahlte Summe.  Die oben genannten\n" +
	    "Einschr\u00e4nkungen gelten selbst dann, wenn die oben genannte\n" +
	    "Gew\u00e4hrleistung ihren Hauptzweck nicht erf\u00fcllt.\n" +
	    "\n" +
	    "6. Beendigung des Vertrags. Dieser Vertrag gilt, bis er\n" +
	    "beendet wird. Sie k\u00f6nnen diesen Vertrag jederzeit beenden,\n" +
	    "indem Sie alle Exemplare der Software vernichten. Dieser\n" +
	    "Vertrag endet sofort und ohne Benachrichtigung von Acme, wenn\n" +
	    "Sie gegen eine der Vertragsbestimmungen versto\u00dfen. Bei\n" +
	    "Vertragsende sind Sie verpflichtet, alle Exemplare der\n" +
	    "Software zu vernichten.\n" +
	    "\n" +
	    "7. Regelungen f\u00fcr den Export. Die gesamte Software sowie alle\n" +
	    "technischen Daten, die im Rahmen dieses Vertrags geliefert\n" +
	    "werden, unterstehen den Ausfuhrkontrollgesetzen der\n" +
	    "Vereinigten Staaten von Amerika und k\u00f6nnen dar\u00fcber hinaus den\n" +
	    "Ausfuhr- oder Einfuhrbestimmungen anderer L\u00e4nder unterstehen.\n" +
	    "Sie erkl\u00e4ren sich bereit, alle entsprechenden Gesetze und\n" +
	    "Regelungen streng zu befolgen. Sie erkl\u00e4ren, dass Sie das\n" +
	    "Recht haben, alle Lizenzen f\u00fcr die Ausfuhr, die Wiederausfuhr\n" +
	    "oder die Einfuhr zu erwerben, die nach einer Lieferung der\n" +
	    "Software an Sie erforderlich werden k\u00f6nnen.\n" +
	    "\n" +
	    "8. U.S. Government Restricted Rights. Use, duplication, or\n" +
	    "disclosure by the U.S. Government is subject to restrictions\n" +
	    "set forth in this Agreement and as provided in DFARS\n" +
	    "227.7202-1 (a) and 227.7202-3(a) (1995), DFARS 252.227-7013\n" +
	    "(c)(1)(ii)(Oct 1988), FAR 12.212 (a) (1995), FAR 52.227-19\n" +
	    "(June 1987), or FAR 52.227-14(ALT III) (June 1987), as\n" +
	    "applicable.\n" +
	    "\n" +
	    "9. Geltendes Gesetz. Alle Handlungen im Zusammenhang mit\n" +
	    "diesem Vertrag unterliegen den Gesetzen des Staates\n" +
	    "Kalifornien und den \u00fcbergeordneten Bundesgesetzen der\n" +
	    "Vereinigten Staaten von Amerika. Eine Auswahl der\n" +
	    "gesetzlichen Bestimmungen anderer Gerichtsbarkeiten ist nicht\n" +
	    "zul\u00e4ssig.\n" +
	    "\n" +
	    "10. Teilnichtigkeit. Falls sich Bestimmungen dieses Vertrags\n" +
	    "als nicht durchsetzbar erweisen, so bleibt der Vertrag mit\n" +
	    "Ausnahme der betreffenden Bestimmung(en) dennoch g\u00fcltig, es\n" +
	    "sei denn, der Wegfall dieser Bestimmung(en) w\u00fcrde den\n" +
	    "Intentionen der beteiligten Parteien zuwiderlaufen. In diesem\n" +
	    "Fall gilt der Vertrag sofort als beendet.\n" +
	    "\n" +
	    "11. Ausschlie\u00dflichkeit. Dieser Vertrag bildet im Hinblick auf\n" +
	    "den Vertragsgegenstand die gesamte Vereinbarung zwischen\n" +
	    "Ihnen und Acme. F\u00fcr die Dauer der G\u00fcltigkeit dieses Vertrags\n" +
	    "setzt dieser Vertrag alle vorhergehenden oder gleichzeitigen\n" +
	    "m\u00fcndlichen oder schriftlichen Vereinbarungen, Entw\u00fcrfe,\n" +
	    "Zusagen und Gew\u00e4hrleistungen au\u00dfer Kraft und hat Vorrang vor\n" +
	    "allen mit diesem Vertrag im Widerspruch stehenden oder ihn\n" +
	    "erg\u00e4nzenden Bestimmungen in Angeboten, Bestellungen,\n" +
	    "Best\u00e4tigungen oder anderen Vereinbarungen der Parteien im\n" +
	    "Hinblick auf den Vertragsgegenstand. Modifikationen an diesem\n" +
	    "Vertrag sind nicht bindend, es sei denn, sie liegen in\n" +
	    "schriftlicher Form und unterzeichnet von einem autorisierten\n" +
	    "Vertreter jeder der beteiligten Parteien vor.\n" +
	    "Bei R\u00fcckfragen weden Sie sich bitte an: Acme Corp.,\n" +
	    "1 Example Road, Exampletown, 00000, USA.\n"
	}
    };


    /**
     * ListResourceBundle calls this when it first needs its key lookup and builds that lookup from
     * the returned rows; the method returns the shared static array itself rather than a copy, so
     * every instance of this bundle reads the same rows.
     */
    public Object[][] getContents() {
	// Lookup goes by key, so the order of rows in contents affects only readability; moving or
	// grouping entries changes nothing for callers as long as each key keeps its value.
	return contents;
    }


}
