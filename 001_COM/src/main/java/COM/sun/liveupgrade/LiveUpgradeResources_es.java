/*
 * Supplies the Spanish text for the upgrade tool's messages: a product title, labels for its
 * component parts, a notice urging that the latest recommended patch cluster be installed first,
 * and a long license agreement. The class is a ListResourceBundle, so the ResourceBundle framework
 * picks it by the _es suffix when a Spanish locale is asked for, then reads the key-value rows
 * that getContents returns. Rows are keyed by strings made of MSG followed by a number, and the
 * public int constants carry those same numbers. Nothing here changes after class loading; the
 * static table is the only data.
 */
package com.sun.liveupgrade;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden. ResourceBundle's getString and getObject search the rows it
 * returns. A key absent here is looked up in a parent bundle if the framework has linked one;
 * otherwise MissingResourceException is thrown.
 */
public class LiveUpgradeResources_es extends ListResourceBundle {

    /**
     * Each constant's value matches the numeric suffix of one key in contents: 1 pairs with MSG1,
     * 11 with MSG11, and 999 with MSG999. Bundle keys are strings, so an int cannot be passed to
     * getString as it is. The matching key text is MSG followed by the decimal value, so 5 gives
     * MSG5.
     */
    public static final int MSG_LIVEUPGRADE_PRODUCT_NAME = 1;
    /**
     * In this locale MSG2 holds exactly the same text as MSG1, but they are separate rows. Editing
     * one leaves the other unchanged, so both must be updated if the wording should stay
     * identical.
     */
    public static final int MSG_LIVEUPGRADE_ABOUT_TEXT = 2;
    /**
     * MSG3 through MSG5 repeat the MSG1 phrase and append a parenthesised qualifier: root, user
     * and install scripts. Each, like MSG1 and MSG2, has one {0} placeholder in MessageFormat
     * syntax. A single formatting argument therefore serves all of the first five messages, and
     * none needs a second index.
     */
    public static final int MSG_LIVEUPGRADE_ROOT_COMPONENTS = 3;
    public static final int MSG_LIVEUPGRADE_USER_COMPONENTS = 4;
    /**
     * If a new component label is added, giving it value 6 would collide with the notice header
     * key MSG6. The next free number in this run is 12, after MSG11.
     */
    public static final int MSG_LIVEUPGRADE_INSTALL_SCRIPT_COMPONENTS = 5;
    /**
     * MSG6 through MSG11 contain no {0} placeholder. Their rows are complete sentences, so
     * getString already yields the final text without any argument substitution.
     */
    public static final int MSG_LIVEUPGRADE_NOTICE_HEADER = 6;
    public static final int MSG_LIVEUPGRADE_NOTICE_TITLE = 7;
    /**
     * The notice body is split across four keys with consecutive values 8 to 11. The order of its
     * paragraphs is carried only by these numbers, so inserting a paragraph in the middle means
     * renumbering the later constants and their MSG keys together.
     */
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY1 = 8;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY2 = 9;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY3 = 10;
    public static final int MSG_LIVEUPGRADE_NOTICE_BODY4 = 11;    
    /**
     * 999 stands apart from the run 1 to 11, leaving 12 to 998 unused. New messages can take
     * numbers after 11 without clashing with the license key MSG999.
     */
    public static final int MSG_LIVEUPGRADE_LICENSE_TEXT = 999;

    /**
     * The framework calls this when it first needs a lookup and builds its own key map from the
     * rows. Each row must be a two-element array holding a String key and a non-null value; a null
     * key or value makes that load throw NullPointerException.
     */
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy, so every call on every instance
        // yields the same array object.
        return contents;
    }

    /**
     * Package-private and static, so one table is shared by all instances of this class and can be
     * reached by other classes in the package. Values are plain strings, except that the first
     * five carry a {0} placeholder. MSG999 is built from many string literals joined with +; since
     * every operand is a constant, the compiler folds them into one String. Each \n inside a
     * literal ends a line, and a piece that is only "\n" after a line ending in \n gives a blank
     * line between paragraphs.
     */
    static final Object[][] contents = {
        {"MSG1", "Modernización automática {0}" },
        {"MSG2", "Modernización automática {0}" },
        {"MSG3", "Modernización automática {0} (root)" },
        {"MSG4", "Modernización automática {0} (usuario)" },
        {"MSG5", "Modernización automática {0} (secuencias de instalación)" },
        {"MSG6", "Instalar el último clúster de modificación recomendado de Solaris" },
        {"MSG7", "AVISO IMPORTANTE" },
        {"MSG8", "Se debe instalar en este sistema el último clúster de modificación recomendado de Solaris antes de ejecutar Modernización automática."},
        {"MSG9", "El último clúster de modificación recomendado de Solaris sitúa el sistema en la versión actualmente admitida." },
        {"MSG10", "Modernización automática puede no funcionar correctamente si no se ha instalado el último clúster de modificación recomendado de Solaris." },
        {"MSG11", "Utilice el comando '/usr/sbin/patchadd -p' para mostrar las modificaciones en su sistema. Si tiene acceso a una conexión de Internet, puede consultar http://sunsolve.sun.com para ver las últimas modificaciones disponibles. La obtención de modificaciones en esta sede web requiere efectuar un inicio de sesión protegido por contraseña." },
	{"MSG999",     "                      Sun Microsystems, Inc.\n" +
                 "                   Binary Code License Agreement\n" +
                 "\n" +
                 "LEA CUIDADOSAMENTE LOS TÉRMINOS DE ESTE ACUERDO Y LOS TÉRMINOS\n" +
                 "SUPLEMENTARIOS DE LA LICENCIA INCLUIDOS (COLECTIVAMENTE " +
                          "\"EL ACUERDO\") ANTES DE ABRIR EL PAQUETE DE\n" +
                 "SOPORTE DE SOFTWARE. AL ABRIR EL PAQUETE DE SOPORTE DE SOFTWARE, EXPRESA SU ACEPTACIÓN DE\n" +
                 "LOS TÉRMINOS DE ESTE ACUERDO. SI ACCEDE AL SOFTWARE\n" +
                 "DE FORMA ELECTRÓNICA, INDIQUE LA ACEPTACIÓN DE ESTOS TÉRMINOS SELECCIONANDO\n" +
                 "EL BOTÓN \"ACEPTAR\" SITUADO AL FINAL DE ESTE ACUERDO. SI NO ACEPTA\n" +
                 "TODOS ESTOS TÉRMINOS, DEVUELVA EL SOFTWARE SIN USAR A LA MAYOR BREVEDAD AL LUGAR\n" +
                 "DONDE LO ADQUIRIÓ PARA OBTENER UN REEMBOLSO O, SI ACCEDE AL SOFTWARE\n" +
                 "ELECTRÓNICAMENTE, SELECCIONE EL BOTÓN \"RECHAZAR\" QUE SE ENCUENTRA AL FINAL DE ESTE\n" +
                 "ACUERDO.\n" +
                 "\n" +
                 "1. LICENCIA DE USO. Sun concede una licencia no exclusiva e\n" +
                 "intransferible únicamente para el uso interno del\n" +
                 "software y documentación adjuntos y de las correcciones de errores proporcionadas por Sun\n" +
                 "(colectivamente, \"el Software\"), por parte del número de usuarios y el tipo de\n" +
                 "hardware para el que se haya pagado la tarifa correspondiente.\n" +
                 "\n" +
                 "2.  RESTRICCIONES " +
                     "El software es confidencial y goza de copyright. La titularidad\n" +
                 "del Software y todos los derechos de propiedades intelectual asociados los detenta\n" +
                 "Sun y/o sus licenciadores. Excepto en los casos específicamente autorizados en posibles\n" +
                 "Términos de licencia suplementarios, no se pueden efectuar copias del Software, aparte\n" +
                 "de una única copia con propósitos de archivo. A menos que\n" +
                 "esta imposición sea prohibida por las leyes vigentes, no se puede modificar,\n" +
                 "ni descompilar ni efectuar ingeniería inversa del Software. El Software no está diseñado ni\n" +
                 "licenciado para su uso para el control en línea de aeronaves, tráfico aéreo,\n" +
                 "navegación aérea o comunicaciones entre aeronaves; ni para el diseño, construcción,\n" +
                 "operación o mantenimiento de cualquier instalación nuclear. El usuario debe garantizar que\n" +
                 "no se utilizará el Software para dichos propósitos. No se puede publicar ni\n" +
                 "proporcionar los resultados de pruebas de comparación ni de punto de referencia ejecutadas en\n" +
                 "el Software a terceros sin el consentimiento previo por escrito de Sun.\n" +
                 "Este Acuerdo no concede derecho, titularidad o interés alguno sobre ninguna marca comercial, marca de servicio, logotipo\n" +
                 "o nombre comercial de Sun o de sus licenciadores.\n" +
                 "\n" +
                 "3. GARANTÍA LIMITADA. Sun garantiza que, durante un periodo de noventa\n" +
                 "(90) días desde la fecha de compra, según se indique en una copia del\n" +
                 "recibo, el soporte (si lo hay) en el que se facilita el Software estará\n" +
                 "libre de defecto en los materiales y en la mano de obra, en circunstancias normales de uso. Excepto\n" +
                 "en el caso indicado, el Software se proporciona \"TAL CUAL\". El único\n" +
                 "recurso del usuario" +
                          "y la única responsabilidad de Sun según esta garantía limitada será\n" +
                 "reemplazar el soporte del Software o reembolsar el precio pagado por\n" +
                 "el mismo, según el criterio de Sun.\n" +
                 "\n" +
                 "4. DESCARGO DE RESPONSABILIDAD DE GARANTÍA. A MENOS QUE SE ESPECIFIQUE EN ESTE ACUERDO, SE RENUNCIA A TODAS\n" +
                 "LAS CONDICIONES, EXPRESAS O IMPLÍCITAS, REPRESENTACIONES Y GARANTÍAS,\n" +
                 "INCLUYENDO CUALQUIER GARANTÍA IMPLÍCITA DE COMERCIABILIDAD, IDONEIDAD PARA UNA\n" +
                 "FINALIDAD ESPECÍFICA, O NO CONTRAVENCIÓN, EXCEPTO EN LOS CASOS EN QUE\n" +
                 "TAL RENUNCIA SEA DECLARADA LEGALMENTE NO VÁLIDA.\n" +
                 "\n" +
                 "5.  LIMITACIÓN DE RESPONSABILIDAD. HASTA LOS LÍMITES PERMITIDOS POR LA LEY, EN\n" +
                 "NINGÚN CASO SUN NI SUS LICENCIADORES SERÁN RESPONSABLES DE LA PÉRDIDA DE INGRESOS,\n" +
                 "BENEFICIOS O DATOS, NI DE LOS DAÑOS ESPECIALES, INDIRECTOS, CONSECUTIVOS, ACCIDENTALES O\n" +
                 "PUNITIVOS," +
                          " POR CUALQUIER CAUSA INDEPENDIENTEMENTE DE LA TEORÍA DE LA\n" +
                 "RESPONSABILIDAD, ORIGINADOS EN O RELACIONADOS CON LA UTILIZACIÓN O LA INCAPACIDAD DE UTILIZAR\n" +
                 "EL SOFTWARE, AÚN EN EL CASO DE QUE SE HAYA ADVERTIDO A SUN DE LA POSIBILIDAD DE DICHOS\n" +
                 "DAÑOS. En ningún caso la responsabilidad de Sun para con Vd., ya sea encontrato, agravio (incluyendo negligencia) o cualquier otro caso, superará la cantidad abonada\n" +
                 "por el Software objeto de este Acuerdo. Las limitaciones indicadas\n" +
                 "se aplicarán incluso en el caso de que la garantía establecida más arriba no cumpla\n" +
                 "su finalidad esencial.\n" +
                 "\n" +
                 "6.  Terminación. Este Acuerdo será efectivo hasta su terminación. Se puede\n" +
                 "dar por terminado este Acuerdo en cualquier momento, mediante la destrucción de todas las copias\n" +
                 "del Software. Este Acuerdo se dará por terminado de forma inmediata y sin aviso\n" +
                 "por parte de Sun si se deja de cumplir alguna de las disposiciones del Acuerdo.\n" +
                 "Con dicha Terminación, Vd. deberá destruir todas las copias del Software.\n" +
                 "\n" +
                 "7.  Regulaciones de exportación. Todo el Software y los datos técnicos suministrados\n" +
                 "bajo este Acuerdo están sujetos a las leyes de control de exportación de los EE.UU. y pueden ser\n" +
                 "sujeto de las regulaciones de importación y exportación de otros países. Vd. acepta" +
                            "cumplir estrictamente dichas leyes y regulaciones y reconoce\n" +
                 "tener la responsabilidad de obtener licencias para exportar,\n" +
                 "reexportar o importar, según sea necesario, después de que se le haga entrega del Software.\n" +
                 "\n" +
                 "8.  Derechos restringidos para el Gobierno de los EE.UU. El uso, duplicación o\n" +
                 "revelación por parte del Gobierno de los EE.UU. está sujeto a las restricciones establecidas\n" +
                 "en este acuerdo y a las indicadas en DFARS 227.7202-1 (a) y\n" +
                 "227.7202-3(a) (1995), DFARS 252.227-7013 (c)(1)(ii)(octubre  1988), FAR\n" +
                 "12.212 (a) (1995), FAR 52.227-19 (junio 1987), o FAR 52.227-14(ALT\n" +
                 "III) (junio 1987), según sea aplicable.\n" +
                 "\n" +
                 "9.  Ley aplicable. Cualquier acción relacionada con este Acuerdo estará\n" +
                 "regulada por las leyes de California y las leyes federales de los EE.UU. correspondientes. No\n" +
                 "se podrá optar por la regulación mediante las leyes de cualquier jurisdicción.\n" +
                 "\n" +
                 "10. Divisibilidad. Si alguna de las disposiciones de este Acuerdo se declara\n" +
                 "inexigible, el Acuerdo seguirá siendo válido con la omisión de dicha disposición,\n" +
                 "a menos que la omisión impida realizar los objetivos de las partes,\n" +
                 "en cuyo caso el Acuerdo se dará por terminado de forma inmediata.\n" +
                 "\n" +
                 "11.  Integración. Este Acuerdo representa la totalidad del acuerdo entre Vd.\n" +
                 "y Sun, en relación con la materia sujeto del mismo. Sustituye a cualquier comunicación, propuesta,\n" +
                 "representación o garantía anterior o contemporánea, oral o por escrito," +
                            "y prevalece sobre los términos en conflicto o\n" +
                 "adicionales de cualquier oferta, pedido, confirmación u otro tipo\n" +
                 "de comunicación entre las partes relacionadas con la materia sujeto\n" +
                 "del Acuerdo, durante el periodo de validez del mismo. Ninguna modificación del Acuerdo\n" +
                 "será vinculante, a menos que se consigne por escrito y sea firmada por un representante\n" +
                 "autorizado de cada parte.\n" +
                 "\n" +
                 "Para consultas, póngase en contacto con: Sun Microsystems, Inc.  100 Sample\n" +
                 "Road, Exampletown, California 00000\n"}
    };

}
