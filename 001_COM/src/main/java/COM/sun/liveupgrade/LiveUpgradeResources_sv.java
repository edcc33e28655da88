/*
 * Supplies Swedish-language texts as a ListResourceBundle. getContents hands the static contents
 * table of key/value pairs to the ResourceBundle machinery, which resolves lookups such as
 * getString("MSG8") against it. The int constants hold the numbers that follow the MSG prefix in
 * those keys, so each constant and its key stay in step only because their values are matched by
 * hand. The first five texts hold a {0} placeholder that a MessageFormat call has to fill. The
 * rest, including the long multi-line agreement text under MSG999, are plain strings that can be
 * shown as returned.
 */
package com.sun.liveupgrade;

import java.util.ListResourceBundle;

/**
 * The class name ends in the _sv locale suffix, so ResourceBundle.getBundle picks it for a Swedish
 * locale when asked for the same base name without the suffix. Keys not found here fall through to
 * the parent bundle in the chain, and a key absent from the whole chain makes getString throw
 * MissingResourceException.
 */
public class LiveUpgradeResources_sv extends ListResourceBundle {

    /**
     * Each constant equals the numeric suffix of one key in contents, so this value 1 pairs with
     * "MSG1". The constants are ints but the table keys are Strings, so a lookup needs the key
     * built as text: for example, "MSG" + 1 gives "MSG1", which matches the first row.
     */
    public static final int MSG_LIVEUPGRADE_PRODUCT_NAME = 1;
    /**
     * Value 2 pairs with MSG2, whose text is identical to MSG1's. Both keys therefore yield the
     * same pattern, which takes one {0} argument.
     */
    public static final int MSG_LIVEUPGRADE_ABOUT_TEXT = 2;
    /**
     * Values 3, 4 and 5 pair with MSG3 to MSG5. These keep the same {0} pattern as MSG1 but each
     * appends a different parenthesised Swedish suffix. getString returns the raw text with {0}
     * still in it. Passing that text to MessageFormat.format with one argument replaces the
     * placeholder and leaves the suffix as written.
     */
    public static final int MSG_LIVEUPGRADE_ROOT_COMPONENTS = 3;
    public static final int MSG_LIVEUPGRADE_USER_COMPONENTS = 4;
    public static final int MSG_LIVEUPGRADE_INSTALL_SCRIPT_COMPONENTS = 5;
    /**
     * Values 6 and 7 pair with MSG6 and MSG7, short single-line texts with no placeholder. They
     * need no formatting step before display.
     */
    public static final int MSG_LIVEUPGRADE_NOTICE_HEADER = 6;
    public static final int MSG_LIVEUPGRADE_NOTICE_TITLE = 7;
    /**
     * Values 8 to 11 pair with MSG8 to MSG11, four consecutive plain sentences. Their numbers run
     * in the same order as the rows, so counting from 8 to 11 and prefixing MSG visits them in
     * table order.
     */
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY1 = 8;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY2 = 9;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY3 = 10;
    /**
     * MSG11 packs several sentences into one string with no line breaks, so any wrapping is left
     * to whatever displays it. This value closes the run 1 to 11, and there is no MSG12 row: a
     * lookup of "MSG" + 12 finds nothing here and goes on to the parent bundle.
     */
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY4 = 11;

    /**
     * Value 999 lies outside the run 1 to 11 and pairs with the final row, MSG999, the multi-line
     * agreement text. A loop from 1 to 11 would not reach it, so it has to be asked for by this
     * number.
     */
    public static final int MSG_LIVEUPGRADE_LICENSE_TEXT = 999;
    /**
     * ListResourceBundle calls this when it first needs a key, and copies the rows into its own
     * lookup map. Each row must be a two-element array with a String key and a non-null value,
     * otherwise loading fails. If two rows shared a key, the later row would overwrite the earlier
     * one in that map.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a new copy, so every call hands out the same
        // object.
        return contents;
    }
    static final Object[][] contents = {
        {"MSG1", "Live Upgrade {0}"},
        {"MSG2", "Live Upgrade {0}"},
        {"MSG3", "Live Upgrade {0} (rot)"},
        {"MSG4", "Live Upgrade {0} (usr)"},
        {"MSG5", "Live Upgrade {0} (installationsskript)"},
        {"MSG6", "Installera senaste Solaris Recommended Patch Cluster"},
        {"MSG7", "VIKTIGT MEDDELANDE"},
        {"MSG8", "Den senaste Solaris Recommended Patch Cluster m\u00E5ste installeras p\u00E5 det h\u00E4r systemet innan du k\u00F6r Live Upgrade."},
        {"MSG9", "Med den senaste Solaris Recommended Patch Cluster uppn\u00E5r systemet den version som st\u00F6ds f\u00F6r tillf\u00E4llet."},
        {"MSG10", "Det kan h\u00E4nda att Live Upgrade inte fungerar ordentligt om den senaste Solaris Recommended Patch Cluster inte har installerats."},
        {"MSG11", "Anv\u00E4nd kommandot /usr/sbin/patchadd -p om du vill visa korrigeringarna p\u00E5 systemet. Om du har tillg\u00E5ng till Internet kan du bes\u00F6ka http://patches.example om du vill se de senaste tillg\u00E4ngliga korrigeringarna. Om du vill h\u00E4mta korrigeringar fr\u00E5n den h\u00E4r webbplatsen kr\u00E4vs det att du loggar in med l\u00F6senord."},
        {"MSG999", "                      Northwind Corp.\n" +
                   "\t\t\tLicensavtal f\u00F6r bin\u00E4r kod\n" +
                   "\n" +
                   "L\u00C4S VILLKOREN F\u00D6R DET H\u00C4R AVTALET OCH ALLA KOMPLETTERANDE LICENSVILLKOR\n" +
                   "SOM BIFOGATS (KOLLEKTIVT \"AVTAL\") NOGGRANT INNAN DU \u00D6PPNAR PROGRAMVARUPAKETET.\n" +
                   "GENOM ATT \u00D6PPNA PROGRAMVARUPAKETET GODK\u00C4NNER DU\n" +
                   "VILLKOREN F\u00D6R DET H\u00C4R AVTALET.\n" +
                   "OM DU ANV\u00C4NDER PROGRAMVARAN ELEKTRONISKT ACCEPTERAR DU DE H\u00C4R VILLKOREN GENOM ATT TRYCKA P\u00C5 KNAPPEN\n" +
                   "\"ACCEPTERA\" I SLUTET AV AVTALET.  OM DU INTE GODK\u00C4NNER\n" +
                   "VILLKOREN OMBEDS DU ATT SNARAST \u00C5TERL\u00C4MNA PROGRAMVARAN OANV\u00C4ND\n" +
                   "TILL INK\u00D6PSST\u00C4LLET OCH F\u00C5 PENGARNA TILLBAKA. OM PROGRAMVARAN\n" +
                    "REDAN HAR \u00D6PPNATS ELEKTRONISKT V\u00C4LJER DU KNAPPEN \"NEKA\" I SLUTET AV DET H\u00C4R AVTALET.\n" +
                    "\n" +
                    "1.  ANV\u00C4NDARLICENS.  Northwind beviljar dig en icke-exklusiv och\n" +
                    "ej \u00F6verl\u00E5tbar licens att internt anv\u00E4nda den medf\u00F6ljande programvaran,\n" +
                    "dokumentationen och alla felkorrigeringar som tillhandah\u00E5lls av Northwind (kollektivt \"Programvara\")\n" +
                    "f\u00F6r de anv\u00E4ndare och f\u00F6r den maskinvara som motsvarande avgift har erlagts f\u00F6r.\n" +
                    "\n" +
                    "2.  BEGR\u00C4NSNINGAR. Programvaran \u00E4r konfidentiell och skyddad av copyright. Programvarans\n" +
                    "namn och andra r\u00E4ttigheter som regleras av upphovsr\u00E4ttslagar\n" +
                    "tillh\u00F6r Northwind och/eller dess licensgivare. F\u00F6rutom det som uttryckligen beviljas i\n" +
                    "de kompletterande licensvillkoren f\u00E5r du inte g\u00F6ra n\u00E5gra kopior av programvaran\n" +
                    "annat \u00E4n den enda kopia som godk\u00E4nns f\u00F6r arkivering.  S\u00E5vida\n" +
                    "det inte strider mot till\u00E4mpbar lag f\u00E5r du inte \u00E4ndra, plocka is\u00E4r\n" +
                    "eller sp\u00e5ra programvarans konstruktion.  Programvaran \u00e4r inte gjord\n" +
                    "eller licensierad f\u00f6r bruk i onlinekontroll av flygplan, flygtrafik, flygplansnavigering\n" +
                    "eller flygplanskommunikation, eller\n" +
                    "i design, konstruktion, arbete med\n" +
                    "eller underh\u00e5ll av k\u00e4rnkraftsanl\u00e4ggningar.  Du garanterar att\n" +
                    "programvaran inte kommer att anv\u00e4ndas f\u00f6r s\u00e5dana \u00e4ndam\u00e5l.  Du f\u00e5r inte publicera eller\n" +
                    "tillhandah\u00e5lla resultat till tredje part fr\u00e5n n\u00e5gra benchmark eller j\u00e4mf\u00f6rande\n" +
                    "tester som k\u00f6rts p\u00e5 programvaran utan skriftligt medgivande fr\u00e5n Northwind. Ingen r\u00e4ttighet, \u00e4gander\u00e4tt eller intresse i eller f\u00f6r varum\u00e4rken\n" +
                    ", tj\u00e4nstem\u00e4rken, logotyper eller handelsnamn f\u00f6r Northwind eller dess licensgivare beviljas under det h\u00e4r avtalet.\n" +
                    "\n" +
                    "3. BEGR\u00c4NSAD GARANTI.  Northwind ger dig en garanti p\u00e5 nittio (90) dagar fr\u00e5n\n" +
                    "ink\u00f6psdagen, som bevisas med kvitto eller en kopia d\u00e4rav, att\n" +
                    "det medium som programvaran finns p\u00e5 (om n\u00e5got) \u00e4r fritt fr\u00e5n\n" +
                    "defekter g\u00e4llande material och tillverkning, under f\u00f6ruts\u00e4ttning att\n" +
                    "anv\u00e4ndningen \u00e4r normal.  Med undantag\n" +
                    "av det f\u00f6reg\u00e5ende tillhandah\u00e5lls programvaran \"I BEFINTLIGT SKICK\".  Din exklusiva r\u00e4tt\n" +
                    "och Northwinds skyldighet under denna begr\u00e4nsade garanti \u00e4r att Northwind kan\n" +
                    "v\u00e4lja att ers\u00e4tta programvaran eller \u00e5terbetala den summa som erlagts f\u00f6r programvaran.\n" +
                    "\n" +
                    "4.  FR\u00C5NK\u00C4NNANDE AV ANSVAR.  S\u00C5VIDA INGET ANNAT ANGES I DETTA AVTAL,\n" +
                    "ERK\u00C4NNER NORTHWIND INGA UTTRYCKLIGA ELLER UNDERF\u00D6RST\u00C5DDA VILLKOR,\n" +
                    "\u00C5TERGIVANDEN OCH GARANTIER, INKLUSIVE UNDERF\u00D6RST\u00C5DDA GARANTIER\n" +
                    "OM S\u00C4LJBARHET, L\u00C4MPLIGHET F\u00D6R ETT VISST \u00C4NDAM\u00C5L ELLER ICKE-LAGSTRIDIGHET.\n" +
                    "DETTA G\u00C4LLER I ALLA FALL D\u00C5 DET INTE FINNS JURIDISKT BINDANDE\n" +
                    "SK\u00C4L TILL MOTSATSEN.\n" +
                    "\n" +
                    "5.  BEGR\u00C4NSNING AV ANSVAR.  S\u00C5VIDA DET INTE F\u00D6RBJUDS I LAG \u00C4R NORTHWIND ELLER\n" +
                    "DESS LICENSGIVARE INTE ANSVARIGA F\u00D6R F\u00D6RLORAD F\u00D6RTJ\u00C4NST, VINST\n" +
                    "ELLER DATA, ELLER F\u00D6R SPECIELLA; INDIREKTA, RESULTERANDE, TILLF\u00C4LLIGA\n" +
                    "ELLER R\u00C4TTSLIGA SKADOR. ORSAKADE OAVSETT TEORIER OM ANSVAR\n" +
                    "SOM UPPST\u00C5TT UR ELLER KAN RELATERAS TILL ANV\u00C4NDNING AV ELLER OF\u00D6RM\u00C5GA\n" +
                    "TILL ANV\u00C4NDNING AV PROGRAMVARA, \u00C4VEN OM NORTHWIND HAR UNDERR\u00C4TTATS OM\n" +
                    "RISKEN F\u00D6R S\u00C5DANA SKADOR.  Under inga omst\u00e4ndigheter \u00f6verstiger Northwinds ansvar\n" +
                    "oavsett kontrakt, skada (inklusive oaktsamhet) eller annat, det\n" +
                    "belopp som du erlagt f\u00f6r programvaran under det h\u00e4r avtalet.  De f\u00f6reg\u00e5ende\n" +
                    "begr\u00e4nsningarna g\u00e4ller \u00e4ven om ovanst\u00e5ende garanti inte uppfyller\n" +
                    "sitt grundl\u00e4ggande syfte.\n" +
                    "\n" +
                    "6.  Upps\u00e4gning.  Det h\u00e4r avtalet g\u00e4ller tills det s\u00e4gs upp.  Du\n" +
                    "kan n\u00e4r som helst s\u00e4ga upp det h\u00e4r avtalet genom att f\u00f6rst\u00f6ra alla kopior av\n" +
                    "programvaran.  Det h\u00e4r avtalet s\u00e4gs upp omedelbart och utan varsel fr\u00e5n Northwinds\n" +
                    "sida om du inte r\u00e4ttar dig efter villkoren f\u00f6r det h\u00e4r avtalet. Vid\n" +
                    "upps\u00e4gningen m\u00e5ste du f\u00f6rst\u00f6ra alla kopior av programvaran.\n" +
                    "\n" +
                    "7.  Exportbest\u00e4mmelser.  All programvara och tekniska data som leverats\n" +
                    "under det h\u00e4r avtalet \u00e4r f\u00f6rem\u00e5l f\u00f6r amerikanska exportkontrollagar\n" +
                    "och kan ocks\u00e5 vara f\u00f6rem\u00e5l f\u00f6r export- och importbest\u00e4mmelser i andra l\u00e4nder.  Du godk\u00e4nner\n" +
                    "att strikt f\u00f6lja s\u00e5dana lagar och best\u00e4mmelser och erk\u00e4nner ansvar att\n" +
                    "skaffa licenser f\u00f6r export, \u00e5ter-export eller import om s\u00e5\n" +
                    "kr\u00e4vs efter leverans till dig.\n" +
                    "\n" +
                    "8.  Begr\u00e4nsade r\u00e4ttigheter f\u00f6r den amerikanska regeringen.  Anv\u00e4nding, duplicering\n" +
                    "eller avsl\u00f6jande av den amerikanska regeringen \u00e4r f\u00f6rem\u00e5l f\u00f6r\n" +
                    "de begr\u00e4nsningar som framlagts i det h\u00e4r avtalet och som stadgas i\n" +
                    "DFARS 227.7202-1 (a) och 227.7202-3(a) (1995), DFARS\n" +
                    "252.227-7013 (c)(1)(ii)(okt 1988), FAR 12.212 (a) (1995), FAR 52.227-19 (juni 1987) och FAR 52.227-14(ALT\n" +
                    "III) (juni 1987), som till\u00e4mpligt.\n" +
                    "\n" +
                    "9.  G\u00e4llande lag.  Alla \u00e5tg\u00e4rder g\u00e4llande det h\u00e4r avtalet styrs av kalifornisk lag och federal lag i USA.  N\u00e5got\n" +
                    "val av lagar och regler f\u00f6r andra domsagor g\u00e4ller inte.\n" +
                    "\n10.  Delbarhet. Om n\u00e5gon del av det h\u00e4r avtalet anses vara\n" +
                    "om\u00f6jlig att uppr\u00e4tth\u00e5lla, ska avtalet forts\u00e4tta att g\u00e4lla med undantag f\u00f6r den\n" +
                    "delen, s\u00e5vida inte utel\u00e4mnandet skulle svika syftet f\u00f6r parterna, i vilket fall\n" +
                    "det h\u00e4r avtalet omedelbart ska s\u00e4gas upp.\n" +
                    "\n" +
                    "11.  Integrering.  Det h\u00e4r avtalet \u00e4r hela avtalet mellan dig och Northwind\n" +
                    "avseende avtalets inneh\u00e5ll.  Det ers\u00e4tter alla tidigare\n" +
                    "eller samtidiga muntliga eller skrivna f\u00f6rbindelser, f\u00f6rslag, representationer\n" +
                    "och garantier, och det g\u00e4ller f\u00f6re motstridiga eller ytterligare\n" +
                    "villkor som framst\u00e4llts via offerter, order, kvitton eller annan\n" +
                    "kommunikation mellan parterna g\u00e4llande det h\u00e4r \u00e4mnet s\u00e5 l\u00e4nge\n" +
                    "villkoren i det h\u00e4r avtalet g\u00e4ller.  Inga \u00e4ndringar av det h\u00e4r avtalet \u00e4r\n" +
                    "bindande om de inte \u00e4r skriftliga och undertecknade av en f\u00f6r detta \u00e4ndam\u00e5l\n" +
                    "beh\u00f6rig representant f\u00f6r varje part.\n" +
                    "\n" +
                    "Om du har fr\u00e5gor, var god kontakta: Northwind Corp.  100 Example\n" +
                    "Street, Springfield, Exampleland 00000\n" },
    };

}
