/*
 * Supplies Italian text for a system upgrade tool as a ListResourceBundle. A fixed table pairs
 * string keys with messages: a product title, component labels, a four-paragraph patch notice and
 * a full binary license agreement. Each public int constant numbers one message, and every key in
 * the table is that number prefixed with "MSG", so a caller builds the same string to look a
 * message up. The ResourceBundle machinery calls getContents, which hands back the static table,
 * and keeps its own per-instance cache of the pairs. Several entries carry a {0} placeholder that
 * the bundle returns unfilled.
 */
package com.sun.liveupgrade;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when the requested locale's language is Italian and
 * the base name matches the part before "_it". A key missing here is looked up in the parent
 * bundle of the lookup chain, if there is one. ListResourceBundle reads the pairs from getContents
 * on the first lookup and stores them in a map, so later lookups on the same instance do not touch
 * the array again.
 */
public class LiveUpgradeResources_it extends ListResourceBundle {
/**
 * Numbers 1 through 11 are consecutive, and each becomes a key by concatenation, for example "MSG"
 * + 1 gives "MSG1". Both operands are compile-time constants, so the key is a constant string. Any
 * caller or sibling bundle that builds the same key must use the same number, so renumbering a
 * constant silently changes which text it finds.
 */
public static final int MSG_LIVEUPGRADE_PRODUCT_NAME = 1;
/**
 * Its text is the same pattern as the product name's, "Live Upgrade {0}", so the two keys return
 * identical strings until one of them is changed.
 */
public static final int MSG_LIVEUPGRADE_ABOUT_TEXT = 2;
/**
 * The root, usr and install-script labels differ only in the parenthesised suffix after the shared
 * {0} pattern.
 */
public static final int MSG_LIVEUPGRADE_ROOT_COMPONENTS = 3;
public static final int MSG_LIVEUPGRADE_USER_COMPONENTS = 4;
/**
 * Key "MSG5". Its value contains a single {0}; with MessageFormat, index 0 of the argument array
 * fills it, and a missing argument is left as the literal "{0}".
 */
public static final int MSG_LIVEUPGRADE_INSTALL_SCRIPT_COMPONENTS = 5;
/**
 * The header and the title are separate entries, so each can be fetched and shown on its own,
 * apart from the notice body.
 */
public static final int MSG_LIVEUPGRADE_NOTICE_HEADER = 6;
public static final int MSG_LIVEUPGRADE_NOTICE_TITLE = 7;
/**
 * The notice body is split into four entries, "MSG8" to "MSG11", one paragraph each. A caller that
 * wants the whole notice has to fetch all four keys in order.
 */
public static final int MSG_LIVEUPGRADE_NOTICE_BODY1 = 8;
public static final int MSG_LIVEUPGRADE_NOTICE_BODY2 = 9;
public static final int MSG_LIVEUPGRADE_NOTICE_BODY3 = 10;
/**
 * The fourth paragraph ends with a comma before the closing brace of its row; Java allows this
 * inside an array initializer, and it adds no element.
 */
public static final int MSG_LIVEUPGRADE_NOTICE_BODY4 = 11;

/**
 * 999 sits well apart from 1 to 11 and gives the key "MSG999". Its value is one long string joined
 * from line pieces, each ending in \n except the final empty piece, so the text ends with the
 * newline after the contact line. The column layout is part of the text, and a display shows it as
 * written only if it keeps newlines and uses a monospaced font. Quotation marks inside the
 * agreement are escaped as \" so they stay part of the string.
 */
public static final int MSG_LIVEUPGRADE_LICENSE_TEXT = 999;

/**
 * ListResourceBundle calls this method itself, normally once per bundle instance when it first
 * builds its lookup map. It returns the shared static array rather than a new one, so every call
 * and every instance of this class sees the same rows, and a change to an element shows up in any
 * bundle that has not yet built its map.
 */
public Object[][] getContents() {
return contents;
}

/**
 * Each row is {key, value}, and ListResourceBundle reads only elements 0 and 1. The key must be a
 * String, or the cast while building the map throws ClassCastException; a null key or null value
 * throws NullPointerException. If a key appears twice, the later row replaces the earlier one in
 * the map. The trailing comma after the license text, like the one after the fourth paragraph,
 * stays inside its row's initializer and keeps the row at length 2. The final comma after the last
 * row is also legal and adds no row, so the table holds twelve rows.
 */
static final Object[][] contents = {
{"MSG" + MSG_LIVEUPGRADE_PRODUCT_NAME, "Live Upgrade {0}"},
{"MSG" + MSG_LIVEUPGRADE_ABOUT_TEXT, "Live Upgrade {0}"},
{"MSG" + MSG_LIVEUPGRADE_ROOT_COMPONENTS, "Live Upgrade {0} (root)"},
{"MSG" + MSG_LIVEUPGRADE_USER_COMPONENTS, "Live Upgrade {0} (usr)"},
{"MSG" + MSG_LIVEUPGRADE_INSTALL_SCRIPT_COMPONENTS, "Live Upgrade {0} (script di installazione)"},
{"MSG" + MSG_LIVEUPGRADE_NOTICE_HEADER, "Installa le più recenti patch consigliate per Solaris"},
{"MSG" + MSG_LIVEUPGRADE_NOTICE_TITLE, "AVVISO IMPORTANTE"},
{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY1, "Prima di eseguire Live Upgrade è necessario installare il più recente set di patch consigliate (Solaris Recommended Patch Cluster)."},
{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY2, "Questo insieme di patch aggiorna il sistema alla versione supportata corrente."},
{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY3, "Live Upgrade non può operare correttamente se le più recenti patch consigliate non sono state installate sul sistema."},
{"MSG" + MSG_LIVEUPGRADE_NOTICE_BODY4, "Usare il comando '/usr/sbin/patchadd -p' per visualizzare le patch installate sul sistema. Se si dispone di una connessione Internet, visitare la pagina http://patches.example per vedere le patch disponibili più recenti. Per scaricare le patch dal sito è necessario un accesso protetto da password.",},
{"MSG" + MSG_LIVEUPGRADE_LICENSE_TEXT, "                      Acme Systems, Inc.\n" +
                                       "                   Binary Code License Agreement\n" +
                                       "              (Contratto di Licenza del Codice Binario)\n" +
                                       "\n" +
                                       "PRIMA DI APRIRE LA CONFEZIONE DEL SOFTWARE, LEGGERE ATTENTAMENTE I TERMINI\n" + 
                                       "E LE CONDIZIONI DEL PRESENTE CONTRATTO E TUTTE LE CONDIZIONI AGGIUNTIVE\n" + 
                                       "ALLA LICENZA FORNITE (COLLETTIVAMENTE DENOMINATI \"CONTRATTO\"). L'APERTURA\n" + 
                                       "DELLA CONFEZIONE DEL SOFTWARE COMPORTA L'ACCETTAZIONE DEI TERMINI E DELLE\n" + 
                                       "CONDIZIONI DEL PRESENTE CONTRATTO. SE SI ACCEDE AL SOFTWARE IN LINEA,\n" + 
                                       "ESPRIMERE L'ACCETTAZIONE DEI PRESENTI TERMINI E CONDIZIONI SELEZIONANDO IL\n" + 
                                       "PULSANTE \"ACCETTO\" AL TERMINE DEL PRESENTE CONTRATTO. QUALORA NON SI\n" + 
                                       "ACCETTINO TUTTI I TERMINI E LE CONDIZIONI, RESTITUIRE TEMPESTIVAMENTE IL\n" + 
                                       "SOFTWARE IN CONFEZIONE SIGILLATA AL RIVENDITORE PER OTTENERE IL RIMBORSO\n" + 
                                       "DEL PREZZO DI ACQUISTO OPPURE, SE SI È EFFETTUATO L'ACCESSO AL SOFTWARE IN\n" + 
                                       "LINEA, SELEZIONARE IL PULSANTE \"NON ACCETTO\" AL TERMINE DEL PRESENTE\n" + 
                                       "CONTRATTO.\n" + 
                                       "\n" + 
                                       "1. LICENZA D'USO. Acme concede all'utente una licenza non esclusiva e non\n" + 
                                       "trasferibile unicamente per l'uso interno del Software e della\n" + 
                                       "documentazione allegati e delle correzioni di errori forniti da Acme \n" + 
                                       "(collettivamente denominati \"Software\"), in base al numero di utenti e\n" + 
                                       "alla classe di hardware dei computer per cui è stata pagata la\n" + 
                                       "corrispondente quota.\n" + 
                                       "\n" + 
                                       "2. LIMITAZIONI Il Software è riservato e tutelato dalle norme che regolano\n" + 
                                       "il diritto d'autore. La Acme e i suoi concedenti di licenze conservano la\n" + 
                                       "titolarità del Software e di tutti i diritti di proprietà intellettuale ad \n" + 
                                       "esso correlati. Salvo nei casi esplicitamente autorizzati previsti dalle\n" + 
                                       "condizioni aggiuntive alla licenza, è vietata qualunque riproduzione del\n" + 
                                       "Software; è permessa la realizzazione di una singola copia ad uso di\n" + 
                                       "archivio. Salvo nel caso in cui tale divieto sia contrario alla\n" + 
                                       "legislazione applicabile, è vietato modificare, decompilare o\n" + 
                                       "retroingegnerizzare il Software. L'Utente riconosce che il Software non è\n" + 
                                       "progettato, concesso in licenza o destinato all'uso per il controllo\n" + 
                                       "aereo in linea, o il traffico la navigazione o la comunicazione aerea.\n" + 
                                       "L'Utente riconosce altresì che il Software non è progettato, concesso in \n" + 
                                       "licenza o destinato all'uso per la progettazione, la costruzione, il \n" + 
                                       "funzionamento o la manutenzione di qualunque tipo di impianto a energia \n" + 
                                       "nucleare. La Acme non rilascia alcuna garanzia, esplicita o implicita, di \n" + 
                                       "idoneità per tali finalità d'uso. Il presente Contratto non implica la \n" + 
                                       "concessione di alcun diritto, titolo o interesse relativamente a qualunque\n" + 
                                       "marchio, marchio di servizio, logo o nome commerciale della Acme o dei suoi\n" + 
                                       "concedenti di licenze.\n" + 
                                       "\n" + 
                                       "3. LIMITAZIONI DI GARANZIA. La Acme garantisce che il supporto (eventuale)\n" + 
                                       "su cui viene fornito il Software, sarà privo di difetti di materiale e di\n" + 
                                       "fabbricazione, in condizioni d'uso normali per il periodo di novanta (90)\n" + 
                                       "giorni successivi alla data di acquisto, indicata sul documento fiscale di \n" + 
                                       "acquisto. Salvo per la garanzia sopracitata, il Software viene fornito \n" + 
                                       "\"COSÌ COM'È\". In base a tale garanzia limitata, l'unica tutela \n" + 
                                       "dell'Utente, nonché unica responsabilità della Acme, consisterà nella \n" + 
                                       "sostituzione del supporto Software oppure nel rimborso del prezzo di \n" + 
                                       "acquisto del Software, a discrezione della Acme.\n" + 
                                       "\n" + 
                                       "4. ESCLUSIONE DI GARANZIA. AD ECCEZIONE DI QUANTO RIPORTATO NEL PRESENTE\n" + 
                                       "CONTRATTO, È ESCLUSA QUALUNQUE ALTRA CONDIZIONE, DICHIARAZIONE E GARANZIA,\n" + 
                                       "ESPRESSA O IMPLICITA, COMPRESE LE GARANZIE IMPLICITE DI COMMERCIABILITÀ E\n" + 
                                       "DI IDONEITÀ PER UNO SCOPO SPECIFICO O DI NON VIOLAZIONE DI DIRITTI ALTRUI,\n" + 
                                       "SALVO NEL CASO IN CUI TALI ESCLUSIONI DI GARANZIA NON SIANO NULLE AI SENSI\n" + 
                                       "DELLA LEGGE IN VIGORE.\n" + 
                                       "\n" + 
                                       "5. LIMITAZIONI DI RESPONSABILITÀ. ENTRO I LIMITI PREVISTI DALLA LEGGE, LA\n" + 
                                       "ACME O I SUOI CONCEDENTI DI LICENZE NON SARANNO IN ALCUN CASO DA RITENERSI\n" + 
                                       "RESPONSABILI PER LUCRO CESSANTE, PERDITA DI ENTRATE, PERDITA DI DATI NÉ\n" + 
                                       "PER DANNI SPECIALI, INDIRETTI, EMERGENTI, INCIDENTALI O PER RISARCIMENTI\n" + 
                                       "ESEMPLARI, QUALUNQUE SIA LA CAUSA, INDIPENDENTEMENTE DALLA RESPONSABILITÀ\n" + 
                                       "TEORICA DERIVANTE DALL'USO DEL SOFTWARE OVVERO CORRELATA ALL'USO DEL\n" + 
                                       "SOFTWARE O ALL'IMPOSSIBILITÀ DI UTILIZZARLO, ANCHE QUALORA LA ACME SIA\n" + 
                                       "STATA INFORMATA DELLA POSSIBILITÀ DEL VERIFICARSI DI TALI DANNI. Ai sensi\n" + 
                                       "di tale Contratto, in nessun caso, inclusi la colpa (compresa la\n" + 
                                       "negligenza) o l'adempimento contrattuale, la responsabilità della Acme nei\n" + 
                                       "confronti dell'Utente potrà eccedere il prezzo pagato dall'Utente per\n" + 
                                       "l'acquisto del Software. Le limitazioni sopracitate vengono applicate\n" + 
                                       "anche nel caso in cui la garanzia citata non adempia al suo scopo\n" + 
                                       "essenziale.\n" + 
                                       "\n" + 
                                       "6. Risoluzione. Il presente Contratto rimane valido fino alla sua\n" + 
                                       "risoluzione. L'Utente può risolvere il Contratto in qualunque momento\n" + 
                                       "mediante la distruzione di tutte le copie del Software in suo possesso.\n" + 
                                       "Qualora l'Utente non rispetti una qualsiasi condizione del presente\n" + 
                                       "Contratto, questo verrà risolto con effetto immediato senza preavviso da\n" + 
                                       "parte della Acme. All'atto della Risoluzione del Contratto, l'Utente è\n" + 
                                       "tenuto a distruggere tutte le copie del Software in suo possesso.\n" + 
                                       "\n" + 
                                       "7. Normative sulle esportazioni. Il Software e i dati tecnici forniti\n" + 
                                       "nell'ambito del presente Contratto sono soggetti alle normative degli\n" + 
                                       "Stati Uniti d'America sul controllo delle esportazioni e possono essere\n" + 
                                       "soggetti a normative che regolano le esportazioni e le importazioni di\n" + 
                                       "altri paesi. L'Utente si impegna a rispettare la totalità tali regolamenti\n" + 
                                       "e normative e si assume la responsabilità di ottenere qualunque licenza o\n" + 
                                       "autorizzazione di esportazione, riesportazione o importazione che\n" + 
                                       "risultasse necessaria dopo avere preso in consegna il Software.\n" + 
                                       "\n" + 
                                       "8.  Diritti del Governo degli Stati Uniti. L'uso, la duplicazione, o\n" + 
                                       "la divulgazione da parte del governo degli Stati Uniti sono soggetti alle\n" + 
                                       "restrizioni menzionate in questo Contratto e a quelle indicate in DFARS\n" + 
                                       "227.7202-1 (a) e 227.7202-3(a) (1995), DFARS 252.227-7013 (c)(1)(ii)(Oct\n" + 
                                       "1988), FAR 12.212 (a) (1995), FAR 52.227-19 (June 1987), o FAR 52.227-14\n" + 
                                       "(ALT III) (June 1987), come appropriato.\n" + 
                                       "\n" + 
                                       "9. Legislazione applicabile. Ogni azione giudiziaria relativa al presente\n" + 
                                       "Contratto sarà soggetta alla legislazione dello Stato della California e\n" + 
                                       "alle leggi federali applicabili. La scelta di altre legislazioni o\n" + 
                                       "giurisdizioni non è prevista.\n" + 
                                       "\n" + 
                                       "10. Invalidità parziale. Se una qualunque clausola del presente Contratto\n" + 
                                       "venisse dichiarata nulla, il Contratto rimarrà comunque valido e la\n" + 
                                       "clausola nulla sarà omessa, salvo nel caso in cui, omettendo la clausola,\n" + 
                                       "il Contratto non rappresenti più la volontà delle parti, nel qual caso il\n" + 
                                       "Contratto verrà immediatamente risolto.\n" + 
                                       "\n" + 
                                       "11. Integrazione. Il presente Contratto costituisce l'accordo globale tra\n" + 
                                       "la Acme e l'Utente relativamente all'oggetto del contratto stesso. Esso\n" + 
                                       "sostituisce qualunque comunicazione, proposta, dichiarazione e garanzia,\n" + 
                                       "passata o presente, scritta o orale, e prevale su qualunque termine\n" + 
                                       "aggiuntivo o contrastante contenuto in qualsiasi offerta, ordine di\n" + 
                                       "acquisto, ammissione o altro tipo di comunicazione tra le parti\n" + 
                                       "relativamente all'oggetto del contratto durante il periodo di validità del\n" + 
                                       "presente Contratto. Nessuna modifica di questo contratto sarà vincolante,\n" + 
                                       "se non redatta in forma scritta e debitamente firmata da un rappresentante\n" + 
                                       "autorizzato di ciascuna delle Parti.\n" + 
                                       "\n" + 
                                       "Per ulteriori informazioni, contattare: Acme Systems, Inc.  100 Example\n" + 
                                       "Street, Exampleville, 00000\n" + 
                                       "",},
};
}
