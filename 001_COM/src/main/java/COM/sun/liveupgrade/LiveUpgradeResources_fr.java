/*
 * Supplies the French-language texts for a Live Upgrade installer as a Java ListResourceBundle,
 * keyed by strings of the form MSG plus a number. ResourceBundle lookup reads the contents table
 * through getContents and answers getString or getObject calls from it. The public int constants
 * carry the same numbers as the key suffixes, so a caller can build a key from a constant. Several
 * values contain a {0} placeholder that is only filled in if a caller formats the fetched string.
 * The remaining values are plain notice sentences and a full licence agreement.
 */
package com.sun.liveupgrade;

import java.util.ListResourceBundle;

/**
 * Because of the _fr suffix, ResourceBundle.getBundle selects this class for French locales when
 * asked for the base name com.sun.liveupgrade.LiveUpgradeResources. Lookups for keys not found
 * here fall back to the parent bundle chosen by ResourceBundle.
 */
public class LiveUpgradeResources_fr extends ListResourceBundle  {

	/**
	 * Each constant's value equals the number in one key of contents; for example, 1 matches MSG1.
	 * Changing a value without renaming the matching key makes lookups built from the constant
	 * fail with MissingResourceException.
	 */
	public static final int MSG_LIVEUPGRADE_PRODUCT_NAME =       1;
	/**
	 * MSG2 holds the same pattern text as MSG1, so both constants currently yield identical
	 * strings.
	 */
	public static final int MSG_LIVEUPGRADE_ABOUT_TEXT =         2;
	public static final int MSG_LIVEUPGRADE_ROOT_COMPONENTS =    3;
	public static final int MSG_LIVEUPGRADE_USER_COMPONENTS =    4;
	/**
	 * Matches MSG5, whose text contains an acute accent used as an apostrophe rather than a
	 * straight quote.
	 */
	public static final int MSG_LIVEUPGRADE_INSTALL_SCRIPT_COMPONENTS = 5;
	/**
	 * Values 6 through 11 form the patch-cluster notice: 6 is the header, 7 the title and 8 to 11
	 * the four body paragraphs in display order.
	 */
	public static final int MSG_LIVEUPGRADE_NOTICE_HEADER =      6;
	public static final int MSG_LIVEUPGRADE_NOTICE_TITLE =       7;
	/**
	 * Numbers 8 to 11 are consecutive, so a caller can loop from BODY1 to BODY4 to fetch the
	 * paragraphs in order; inserting a paragraph means renumbering both the constants and the
	 * keys.
	 */
	public static final int MSG_LIVEUPGRADE_NOTICE_BODY1 =       8;
	public static final int MSG_LIVEUPGRADE_NOTICE_BODY2 =       9;
	public static final int MSG_LIVEUPGRADE_NOTICE_BODY3 =       10;
	public static final int MSG_LIVEUPGRADE_NOTICE_BODY4 =       11;
	/**
	 * Set to 999, apart from the 1 to 11 run, so that new message numbers can be added below it
	 * without clashing with the licence key MSG999.
	 */
	public static final int MSG_LIVEUPGRADE_LICENSE_TEXT =       999;


    /**
     * Called by ListResourceBundle the first time a key is looked up, to build its internal map.
     * ListResourceBundle throws NullPointerException if any key or value in the rows is null. If
     * two rows share a key, the later row overwrites the earlier one in that map.
     */
    public  Object[][] getContents() {
           // Returns the shared static array itself, not a copy, so any change a caller makes to
           // its rows would affect every later load of this bundle.
           return contents;
    }
    /**
     * Each row is a two-element pair of key string and value. MSG1 to MSG5 contain {0}, which
     * java.text.MessageFormat replaces with its first argument; for example, formatting MSG3 with
     * the argument "2.0" gives "Live Upgrade 2.0 (racine)". MSG8, MSG10 and MSG11 contain straight
     * apostrophes. MessageFormat treats those as quote characters, so formatting these strings
     * instead of reading them with getString would drop the apostrophes. MSG999 is built from
     * adjacent string literals joined with +, which the compiler folds into one constant string.
     * Its explicit \n escapes set the line breaks, and its trailing spaces before them are kept as
     * part of the text.
     */
    static final Object[][] contents = {
            {"MSG1", "Live Upgrade {0}"},
            {"MSG2", "Live Upgrade {0}"},
	    {"MSG3", "Live Upgrade {0} (racine)"},
	    {"MSG4", "Live Upgrade {0} (usr)"},
	    {"MSG5", "Live Upgrade {0} (scripts d´installation)"},
	    {"MSG6", "Installer le plus récent cluster de patchs recommandé pour Solaris"},
	    {"MSG7", "REMARQUE IMPORTANTE"},
	    {"MSG8", "Vous devez installer le plus récent cluster de patchs recommandé pour Solaris sur ce système avant d'exécuter Live Upgrade."},
	    {"MSG9", "Le plus récent cluster de patchs recommandé pour Solaris met le système au niveau de version actuellement pris en charge."},
	    {"MSG10", "Si vous n'installez pas le plus récent cluster de patchs recommandé pour Solaris, Live Upgrade risque de ne pas fonctionner correctement."},
	    {"MSG11", "Utilisez la commande '/usr/sbin/patchadd -p' pour afficher les patchs installés sur votre système. Si vous disposez d'une connexion Internet, visitez http://support.example pour connaître les plus récents patchs disponibles. Pour télécharger des patchs, vous devez vous connecter avec un mot de passe."},
	    {"MSG999", 
"                      Acme Software Corp.\n" + 
"                   Contrat de licence de code binaire\n" + 
"\n" + 
"VEUILLEZ LIRE ATTENTIVEMENT LES TERMES DE CE CONTRAT AINSI QUE TOUS LES\n" + 
"TERMES DE LICENCE SUPPLEMENTAIRES (DESIGNES COLLECTIVEMENT PAR \"CONTRAT\") \n" + 
"AVANT D'OUVRIR LE MODULE DE SUPPORT LOGICIEL.  EN OUVRANT LE MODULE DE SUPPORT LOGICIEL, VOUS VOUS ENGAGEZ \n" + 
"A RESPECTER LES TERMES DU PRESENT CONTRAT.  SI VOUS ACCEDEZ AU LOGICIEL PAR INTERNET, \n" + 
"INDIQUEZ VOTRE ACCEPTATION DE CES TERMES EN CLIQUANT SUR LE BOUTON \n" + 
"\"J'ACCEPTE\" EN BAS DE CE CONTRAT.  SI VOUS N'ACCEPTEZ PAS \n" + 
"TOUS LES TERMES DU CONTRAT, VEUILLEZ RETOURNER RAPIDEMENT LE LOGICIEL \n" + 
"INUTILISE AU MAGASIN DANS LEQUEL VOUS L'AVEZ ACHETE, AFIN D'ETRE REMBOURSE \n" + 
"OU, SI VOUS AVEZ ACCEDE AU LOGICIEL PAR INTERNET, SELECTIONNEZ LE BOUTON \n" + 
"\"JE REFUSE\" EN BAS DE CE CONTRAT.\n" + 
"\n" + 
"1.  LICENCE D'UTILISATION.  Acme vous accorde une licence non-exclusive \n" + 
"et non-transférable pour l'utilisation interne uniquement \n" + 
"du logiciel, de la documentation qui l'accompagne et de toutes les \n" + 
"corrections d'erreur fournies par Acme (désignés collectivement par \n" + 
"\"Logiciel\"), en fonction du nombre d'utilisateurs et de la \n" + 
"classe du matériel informatique pour lesquels les droits d'utilisation \n" + 
"ont été versés.\n" + 
"\n" + 
"2.  RESTRICTIONS Le Logiciel est confidentiel et soumis au copyright. Le Logiciel \n" + 
"et tous les droits de propriété intellectuelle qui y sont associés restent \n" + 
"la propriété de Acme et/ou de ses concédants de licence.  A moins que cela ne soit spécifiquement autorisé \n" + 
"dans l'un des termes supplémentaires de la licence, vous ne \n" + 
"pouvez pas faire d'autres copies du Logiciel que celle réalisée à \n" + 
"des fins d'archivage.  A moins \n" + 
"que l'application de ce contrat ne soit contraire à la loi applicable, \n" + 
"vous ne pouvez pas modifier, décompiler ou appliquer une ingénierie à \n" + 
"rebours sur le Logiciel.  Le Logiciel n'a pas été \n" + 
"conçu ou ne dispose pas de l'autorisation nécessaire pour être \n" + 
"utilisé dans le cadre du contrôle d'avions, du trafic aérien, de la navigation \n" + 
"aérienne ou de la transmission aérienne de données. \n" + 
"Il ne peut pas non plus être utilisé dans le cadre de la conception, de \n" + 
"la construction et de la maintenance d'une installation nucléaire.  Vous vous engagez \n" + 
"donc à ne pas utiliser le Logiciel à ces fins.  Vous ne pouvez pas publier \n" + 
"ou divulguer les résultats des tests de comparaison ou \n" + 
"d'évaluation des performances effectués sur le Logiciel à tout tiers \n" + 
"sans le consentement préalable écrit de Acme.\n" + 
"Aucun droit, titre ou intérêt dans une marque commerciale, marque de service, \n" + 
"logo ou nom de marque appartenant à Acme ou à ses concédants de licence ne sont accordés par le présent contrat.\n" + 
"\n" + 
"3. GARANTIE LIMITEE.  Acme vous garantit, pendant une période de quatre-vingt-dix (90) jours \n" + 
"suivant la date d'achat (sur présentation d'une copie du justificatif d'achat), \n" + 
"que le support fourni avec le Logiciel est exempt de défauts de matériel et de \n" + 
"fabrication sous réserve de conditions d'utilisation normale.  A l'exception \n" + 
"de la disposition précédente, le Logiciel est fourni \"EN L'ETAT\".  La responsabilité \n" + 
"globale de Acme et votre droit, sous cette garantie limitée, \n" + 
"sera uniquement le suivant, selon le choix de Acme : soit le remplacement \n" + 
"du support logiciel ou soit la restitution du prix payé pour le Logiciel.\n" + 
"\n" + 
"4.  EXCLUSION DE TOUTE AUTRE GARANTIE.  SAUF INDICATION EXPRESSE DANS LE PRESENT CONTRAT, \n" + 
"TOUTE CONDITION, DECLARATION ET GARANTIE EXPRESSE OU TACITE \n" + 
"EST FORMELLEMENT EXCLUE, DANS LA MESURE AUTORISEE PAR LA LOI APPLICABLE, \n" + 
"Y COMPRIS NOTAMMENT TOUTE GARANTIE IMPLICITE RELATIVE A LA QUALITE MARCHANDE, \n" + 
"A L'APTITUDE A UNE UTILISATION PARTICULIERE OU A L'ABSENCE DE CONTREFAÇON.\n" + 
"\n" + 
"5.  RESTRICTION DE LA RESPONSABILITE.  DANS TOUTE LA MESURE ADMISSIBLE PAR LA LOI, \n" + 
"EN AUCUN CAS ACME OU SES CONCEDANTS DE LICENCE NE POURRONT \n" + 
"ETRE TENU RESPONSABLE DE LA PERTE DE REVENUS, D'EXPLOITATION ET DE \n" + 
"DONNEES NI DES DOMMAGES SPECIFIQUES, INDIRECTS, CONSECUTIFS, \n" + 
"IMPREVUS OU PUNITIFS, PROVOQUES PAR OU EN RAPPORT AVEC L'UTILISATION \n" + 
"DU LOGICIEL OU A LA SUITE DE L'IMPOSSIBILITE D'UTILISER LE LOGICIEL, \n" + 
"LORS MEME QUE ACME AURAIT ETE AVERTI D'UNE PAREILLE EVENTUALITE.\n" + 
"  En tout état de cause, la responsabilité de Acme \n" + 
"(en termes de contrat, délit, négligence, ou autre) sous ce contrat, est limitée \n" + 
"au montant payé pour l'acquisition du Logiciel   Les limitations \n" + 
"de responsabilité qui précèdent s'appliqueront même si la garantie \n" + 
"mentionnée ci-dessus manque à son objectif principal.\n" + 
"\n" + 
"6.  Résiliation.  Ce contrat est effectif jusqu'à sa résiliation.  Vous \n" + 
"pouvez mettre fin à ce contrat à tout moment en détruisant toutes les copies \n" + 
"du Logiciel.   Il sera immédiatement mis fin à ce contrat sans préavis de \n" + 
"la part de Acme en cas de manquement de votre part à vous conformer à ses dispositions.\n" + 
"Au moment de la résiliation, vous devez détruire toutes les copies du Logiciel.\n" + 
"\n" + 
"7.  Réglementations relatives aux exportations.  Le Logiciel ainsi que toutes les données \n" + 
"techniques livrées sous ce contrat sont régis par les lois américaines de \n" + 
"contrôle des exportations et peuvent également être régis par les \n" + 
"réglementations relatives à l'exportation et à l'importation d'autres pays.  Vous devez \n" + 
"strictement respecter toutes ces lois et réglementations et accepter \n" + 
"votre responsabilité pour obtenir les licences d'exportation, de ré-exportation \n" + 
"ou d'importation dont vous pouvez avoir besoin après la livraison du Logiciel.\n" + 
"\n" + 
"8.  U.S. Government Restricted Rights.  Use, duplication, or\n" + 
"disclosure by the U.S. Government is subject to restrictions set forth\n" + 
"in this Agreement and as provided in DFARS 227.7202-1 (a) and\n" + 
"227.7202-3(a) (1995), DFARS 252.227-7013 (c)(1)(ii)(Oct 1988), FAR\n" + 
"12.212 (a) (1995), FAR 52.227-19 (June 1987), or FAR 52.227-14(ALT\n" + 
"III) (June 1987), as applicable.\n" + 
"\n" + 
"9.  Loi applicable.  Toute action relative à ce contrat est régie \n" + 
"par le droit de l'Etat de Californie et contrôlée au niveau fédéral  à \n" + 
"l'exclusion de tout autre choix de lois.\n" + 
"\n" + 
"10.  Divisibilité. Si une disposition de ce contrat est considérée comme \n" + 
"non exécutoire, ce contrat reste effectif à l'exclusion de la disposition en question, \n" + 
"à moins que l'omission de cette disposition ne soit contraire à l'intention \n" + 
"des parties, auquel cas il sera immédiatement mis fin au contrat.\n" + 
"\n" + 
"11.  Intégralité.  Ce contrat constitue le contrat intégral entre les \n" + 
"parties relatif à ce sujet.  Il remplace toute communication, \n" + 
"proposition, représentation ou garantie précédente ou contemporaine \n" + 
"et prévaut sur tout terme supplémentaire ou conflictuel de tout reçu, \n" + 
"commande, avis ou de toute autre communication entre les parties, \n" + 
"relatif à l'objet de ce contrat pendant la durée de ce contrat.\n" +
"  Aucune modification du présent accord \n" + 
"n'engagera les parties à moins que cela soit accepté par écrit \n" + 
"et signé par un représentant habilité de chacune des parties.\n" + 
"\n" + 
"Pour obtenir des informations supplémentaires, veuillez contacter : Acme Software Corp.  100 Exemple Avenue, \n" + 
"Anytown, CA 00000, Etats-Unis\n" + 
""}
  };

}
