/*
 * Supplies the English text for the program's user interface as one table of key and text pairs,
 * looked up through the standard Java resource bundle machinery. ResourceBundle.getBundle finds
 * this class by its base name, efsgui, which is in the default package. It then calls getContents
 * once, the first time a lookup needs the table, and builds a key-to-value map from it. After
 * that, getString or getObject calls with a key such as "accessrules.apply" return the matching
 * text, here "Apply". Keys are grouped by a lowercase prefix before the first dot, and a few keys
 * such as "ok", "yes", "no" and "verify_error" have no prefix at all.
 */
import java.util.ListResourceBundle;

/**
 * Acts as the base bundle for its family, so ResourceBundle.getBundle falls back to it when a
 * requested locale has no more specific class of its own. A more specific class would be named
 * efsgui plus a locale suffix. Lookups here match the key string exactly, case included.
 * "configListwindow.sucess" and "configlistwindow.done" therefore count as keys in two differently
 * spelled groups. A key that appears in no bundle of the chain makes getString throw
 * MissingResourceException instead of returning null.
 */
public class efsgui extends ListResourceBundle {
	/**
	 * ListResourceBundle calls this when it first builds its lookup map, not on every getString
	 * call. Changing the returned rows after that first lookup would not change the answers the
	 * bundle gives.
	 */
	public Object[][] getContents() {
		// Hands back the shared static array itself, not a copy, so every call returns the same
		// rows in the same order.
		return contents;
	}

	/**
	 * Each row must hold a String key at index 0 and its value at index 1; every value here is a
	 * String, so getString can return it without a cast failure. The key is only an identifier,
	 * and its spelled-out punctuation is not what callers receive. For example,
	 * "accessrules.add_new_dot__dot__dot_" yields "Add New...", and "configwindow.no_dot_" yields
	 * "Rule Index". Spaces and "\n" inside a value are returned as written:
	 * "configlistwindow.is_active" gives " from " with both spaces, and
	 * "addressapplet.error_new_line_" gives "Error" followed by a newline. The "NON-NLS" markers
	 * between rows are plain comments and take no part in any lookup. Because the bundle builds a
	 * map, a key listed twice keeps only one value. Examples are "login.login_failed" with "Login
	 * Failed" and "Login failed:", and "registryapplet.error" with "Error" and "Error: ". In the
	 * JDK's ListResourceBundle the map is filled in array order, so the later row is the one a
	 * lookup returns.
	 */
	static final Object[][] contents = {

			{ "ok", "OK" }, { "all", "All" }, { "screen", "Screen" },
			{ "addBtn", "Add >>" }, { "removeBtn", "<< Remove" },
			{ "cancel", "Cancel" }, { "version", "Version" },
			{ "error", "Error .." },

			{ "activateframe.done",
					"Task completed. Check messages above" },
			{ "activateframe.screenname", "Screen" },
			{ "activateframe.status", "Status" },
			{ "activateframe.messages", "Details" },
			{ "activateframe.activating",
					"Verifying/Activating Configuration" },

			{ "accessencryption.certificate_group", "Certificate Group:" },
			// $NON-NLS-1$
			{ "accessencryption.key_algorithm", "Key Algorithm:" },
			// $NON-NLS-1$
			{ "accessencryption.data_algorithm_", "Data Algorithm :" }, // $NON-NLS-1$
			{ "accessencryption.encryption_details",
					"Encryption Details" }, // $NON-NLS-1$
			{ "accessencryption.mac_algorithm", "MAC Algorithm:" },
			// $NON-NLS-1$
			{ "accessencryption.source_tunnel", "Source Tunnel:" },
			// $NON-NLS-1$
			{ "accessencryption.version_2", "VERSION_2" }, // $NON-NLS-1$
			{
					"accessencryption.an_error_occurred_in_detecting_the_encryption_algorithms_dot__please_check_if_skipd_process_is_running_dot_",
					"An error occurred in detecting the Encryption algorithms. Please check if skipd process is running." },
			// $NON-NLS-1$
			{ "accessencryption.error::skip_algorithms",
					"Error::SKIP Algorithms" }, // $NON-NLS-1$

			{ "accessencwindow.access_encryption_details",
					"Access Encryption Details" }, // $NON-NLS-1$
			{ "accessencwindow.ok", "OK" }, // $NON-NLS-1$
			{ "accessencwindow.cancel", "Cancel" }, // $NON-NLS-1$
			{
					"accessencwindow.sorry,_there_is_no_encryption_information_to_be_displayed_dot_",
					"Sorry, There is no Encryption information to be displayed." },
			// $NON-NLS-1$
			{ "accessencwindow.encryption_details", "Encryption Details" }, // $NON-NLS-1$

			{ "accessnew.access_rules_for", "Access Rules for" }, // $NON-NLS-1$
			{ "accessnew.source_tunnel", "Source Tunnel" }, // $NON-NLS-1$
			{ "accessnew.ok", "OK" }, // $NON-NLS-1$
			{ "accessnew.cancel", "Cancel" }, // $NON-NLS-1$
			{ "accessnew.source_tunnel", "Tunnel" }, // $NON-NLS-1$
			{ "accessnew.description", "Description" }, // $NON-NLS-1$
			{ "accessnew.screen", "Screen" }, // $NON-NLS-1$
			{ "accessnew.rule_index", "Rule Index" }, // $NON-NLS-1$
			{ "accessnew.address_object", "Address Object" }, // $NON-NLS-1$
			{ "accessnew.user", "User" }, // $NON-NLS-1$
			{ "accessnew.encryption", "Encryption" }, // $NON-NLS-1$
			{ "accessnew.certificate_group", "Certificate Group" },
			// $NON-NLS-1$
			{ "accessnew.key_algorithm", "Key Algorithm" }, // $NON-NLS-1$
			{ "accessnew.data_algorithm", "Data Algorithm" }, // $NON-NLS-1$
			{ "accessnew.mac_algorithm", "MAC Algorithm" }, // $NON-NLS-1$
			{ "accessnew.access_level", "Access Level" }, // $NON-NLS-1$
			{ "accessnew.please_select_a_user_dot__new_line_",
					"Please select a user." }, // $NON-NLS-1$
			{ "accessnew.status", "STATUS" }, // $NON-NLS-1$
			{ "accessnew.skip", "SKIP" }, // $NON-NLS-1$
			{ "accessnew.skip_version_2", "SKIP_VERSION_2" }, // $NON-NLS-1$
			{ "accessnew.ok", "OK" }, // $NON-NLS-1$
			{ "accessnew.cancel", "Cancel" }, // $NON-NLS-1$
			{ "accessnew.parse_error", "Parse Error" }, // $NON-NLS-1$
			{ "accessnew.notneeded", "notNeeded" }, // $NON-NLS-1$
			{ "accessnew.please_select_a_user_dot__new_line_",
					"Please  select a user.\n" }, // $NON-NLS-1$
			{ "accessnew.add_access_rules", "Add Access Rules" }, // $NON-NLS-1$
			{ "accessnew.an_error_occurred_in_adding_the_access_rule:_new_line_",
					"An error occurred in adding the Access rule:\n" },
			// $NON-NLS-1$
			{ "accessnew.on", "ON" }, // $NON-NLS-1$

			/* accessRules.java */
			{ "accessrules.ruleindex", "Rule Index" }, // $NON-NLS-1$
			{ "accessrules.screen", "Screen" }, // $NON-NLS-1$
			{ "accessrules.description", "Description" }, // $NON-NLS-1$
			{ "accessrules.help", "Help" }, // $NON-NLS-1$
			{ "accessrules.tunnel", "Tunnel" }, // $NON-NLS-1$
			{ "accessrules.address", "Address" }, // $NON-NLS-1$
			{ "accessrules.user", "User" }, // $NON-NLS-1$
			{ "accessrules.encryption", "Encryption" }, // $NON-NLS-1$
			{ "accessrules.skip_version", "SKIP Version" }, // $NON-NLS-1$
			{ "accessrules.certificate_group", "Certificate Group" },
			// $NON-NLS-1$
			{ "accessrules.sunscreen_certificate", "SunScreen Certificate" },
			// $NON-NLS-1$
			{ "accessrules.key_algorithm", "Key Algorithm" }, // $NON-NLS-1$
			{ "accessrules.data_algorithm", "Data Algorithm" }, // $NON-NLS-1$
			{ "accessrules.mac_algorithm", "MAC algorithm" }, // $NON-NLS-1$
			{ "accessrules.access_level", "Access Level" }, // $NON-NLS-1$
			{ "accessrules.access_type", "Access Type" }, // $NON-NLS-1$
			{ "accessrules.sunscreen_administrative_access_rules",
					"SunScreen Administrative  Access Rules" }, // $NON-NLS-1$
			{ "accessrules.apply", "Apply" }, // $NON-NLS-1$
			{ "accessrules.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$
			{ "accessrules.move", "Move..." }, // $NON-NLS-1$
			{ "accessrules.from_rule_index", " From Rule Index" },
			// $NON-NLS-1$
			{ "accessrules.to_rule_index", " To Rule Index" }, // $NON-NLS-1$
			{ "accessrules.edit", "Edit..." }, // $NON-NLS-1$
			{ "accessrules.delete", "Delete ..." }, // $NON-NLS-1$
			{ "accessrules.help", "Help" }, // $NON-NLS-1$
			{ "accessrules.ok", "OK" }, // $NON-NLS-1$
			{ "accessrules.cancel", "Cancel" }, // $NON-NLS-1$
			{ "accessrules.move_rule_local", "Move AccessLocal" },
			// $NON-NLS-1$
			{ "accessrules.move_rule_remote", "Move AccessRemote" },
			// $NON-NLS-1$
			{ "accessrules.default_access_rules", "Default Access Rules" },
			// $NON-NLS-1$
			{ "accessrules.yes", "Yes" }, // $NON-NLS-1$
			{ "accessrules.no", "No" }, // $NON-NLS-1$
			{ "accessrules.routing", "Routing:" }, // $NON-NLS-1$
			{ "accessrules.name_service", "Name Service:" },
			// $NON-NLS-1$
			{ "accessrules.certificate_discovery", "Certificate Discovery:" },
			// $NON-NLS-1$
			{
					"accessrules.access_rules_for_remote_administration",
					" Access Rules for Remote Administration" },
			// $NON-NLS-1$
			{
					"accessrules.access_rules_for_local_administration_through_the_gui",
					"   Access Rules for GUI Local Administration" },
			// $NON-NLS-1$
			{ "accessrules.remote_gui_admin", "Remote Access Rules" },
			// $NON-NLS-1$
			{ "accessrules.local_gui_admin", "Local Access Rules" },
			// $NON-NLS-1$
			{ "accessrules.do_you_really_want_to_delete_this_access_entry?",
					"Do you really want to delete this Access entry?" },
			// $NON-NLS-1$
			{ "accessrules.with_user", "With user" }, // $NON-NLS-1$

			{
					"accessrules.click_to_add_a_new_administrative_access_policy_for_local_administration_through_the_gui",
					"click to add a new Administrative Access Policy for local administration through the GUI" },
			// $NON-NLS-1$
			{
					"accessrules.click_to_add_a_new_administrative_access_policy_for_remote_administration_through_the_gui_or_the_command_line",
					"click to add a new Administrative Access Policy for remote administration through the GUI or the command line" },
			// $NON-NLS-1$
			{
					"accessrules.click_to_edit_the_selected_administrative_access_policy_for_local_administration_through_the_gui",
					"click to edit the selected Administrative Access Policy for local Administration through the GUI" },
			// $NON-NLS-1$
			{
					"accessrules.click_to_edit_the_selected_administrative_access_policy_for_remote_administration",
					"click to edit the selected Administrative Access Policy for remote Administration" },
			// $NON-NLS-1$
			{
					"accessrules.click_to_delete_the_selected_administrative_access_policy_for_local_administration",
					"click to delete the selected Administrative Access Policy for local Administration" },
			// $NON-NLS-1$
			{
					"accessrules.click_to_delete_the_selected_administrative_access_policy_for_remote_administration",
					"click to delete the selected Administrative Access Policy for remote Administration" },
			// $NON-NLS-1$
			{
					"accessrules.click_to_move_or_re-order_the_selected_administrative_access_policy_for_local_administration",
					"click to move or re-order the selected Administrative Access Policy for local Administration" },
			// $NON-NLS-1$
			{
					"accessrules.click_to_move_or_re-order_the_selected_administrative_access_policy_for_remote_administration",
					"click to move or re-order the selected Administrative Access Policy for remote Administration" },
			// $NON-NLS-1$

			{ "accessrules.encryption_details", "Encryption Details" },
			// $NON-NLS-1$
			{ "accessrules.sorry,_there_is_no_encryption_info_to_be_displayed_dot_",
					"Sorry, There is no Encryption info to be displayed." },
			// $NON-NLS-1$
			{ "accessrules.delete_remote_access_rule",
					"Delete Remote Access Rule" }, // $NON-NLS-1$
			{ "accessrules.delete_local_gui_access_rule",
					"Delete local GUI Access Rule" }, // $NON-NLS-1$

			/* actionApplet.java */
			{ "actionapplet.action_definition", "Action Definition:" },
			// $NON-NLS-1$
			{ "actionapplet.name", "Name:" }, // $NON-NLS-1$
			{ "actionapplet.description", "Description:" }, // $NON-NLS-1$

			/* actionPanel.java (E-I) */
			{ "actionpanel.encryption", "Encryption" }, // $NON-NLS-1$
			{ "actionpanel.srctunnel", "Source Tunnel" }, // $NON-NLS-1$
			{ "actionpanel.dsttunnel", "Destination Tunnel" }, // $NON-NLS-1$
			{ "actionpanel.from_encryptor", "From Encryptor" }, // $NON-NLS-1$
			{ "actionpanel.to_encryptor", "To Encryptor" }, // $NON-NLS-1$
			{ "actionpanel.key_algorithm", "Key Algorithm" }, // $NON-NLS-1$
			{ "actionpanel.data_algorithm", "Data Algorithm" }, // $NON-NLS-1$
			{ "actionpanel.action_details", "Action Details" }, // $NON-NLS-1$
			{ "actionpanel.mac_algorithm", "MAC Algorithm" }, // $NON-NLS-1$
			{ "actionpanel.version_2", "VERSION_2" }, // $NON-NLS-1$
			{ "actionpanel.version_1", "VERSION_1" }, // $NON-NLS-1$
			{ "actionpanel.vpn", "VPN" }, // $NON-NLS-1$
			{ "actionpanel.proxy", "PROXY" }, // $NON-NLS-1$
			{ "actionpanel.log", "Log" }, // $NON-NLS-1$
			{ "actionpanel.snmp", "SNMP" }, // $NON-NLS-1$
			{ "actionpanel.icmp_reject", "ICMP Reject" }, // $NON-NLS-1$
			{ "actionpanel.skip_version_1", "VERSION_1" }, // $NON-NLS-1$
			{
					"actionpanel.an_error_occurred_in_detecting_the_encryption_algorithms_dot__please_check_if_skipd_process_is_running_dot_",
					"An error occurred in detecting the Encryption algorithms. Please check if skipd process is running." },
			// $NON-NLS-1$
			{ "actionpanel.error::skip_algorithms",
					"Error::SKIP Algorithms" }, // $NON-NLS-1$

			/* actionWindow.java */
			{ "actionwindow.ruleindex", " RuleIndex:" }, // $NON-NLS-1$
			{ "actionwindow.ok", "OK" }, // $NON-NLS-1$
			{ "actionwindow.novpnname", "No VPN" }, // $NON-NLS-1$
			{ "actionwindow.novpnnameselected",
					"Please select a VPN name" }, // $NON-NLS-1$
			{ "actionwindow.cancel", "Cancel" }, // $NON-NLS-1$
			{
					"actionwindow.sorry,_there_is_no_action_information_to_be_displayed_dot_",
					"Sorry, There is no Action information to be displayed." },
			// $NON-NLS-1$
			{ "actionwindow.action_details", "Action Details" }, // $NON-NLS-1$

			/* AddressApplet.java (E-I) */
			{ "addressapplet.address", "Address" }, // $NON-NLS-1$
			{ "addressapplet.name", "Name:" }, // $NON-NLS-1$
			{ "addressapplet.description", "Description:" }, // $NON-NLS-1$
			{ "addressapplet.all_screens", "All" }, // $NON-NLS-1$
			{ "addressapplet.screen", "Screen:" }, // $NON-NLS-1$
			{
					"addressapplet.addressapplet:addressapplet():incorrect_panel_type_passed_to_constructor_new_line_",
					"AddressApplet:AddressApplet():Incorrect panel type passed to constructor\n" },
			// $NON-NLS-1$
			{ "addressapplet.ok", "OK" }, // $NON-NLS-1$
			{ "addressapplet.cancel", "Cancel" }, // $NON-NLS-1$
			{ "addressapplet.help", "Help" }, // $NON-NLS-1$
			{ "addressapplet.error", "Error" }, // $NON-NLS-1$
			{
					"addressapplet.an_error_occurred:_you_need_to_select/enter",
					"An Error occurred: You need to select/enter" },
			// $NON-NLS-1$
			{ "addressapplet.an_address_name_dot_",
					"Please enter an Address name." }, // $NON-NLS-1$
			{ "addressapplet.bad_addresstypepanel_selection",
					"Bad addressTypePanel selection" }, // $NON-NLS-1$
			{ "addressapplet.error_new_line_", "Error\n" }, // $NON-NLS-1$
			{ "addressapplet.delete_error_new_line_", "Delete Error\n" },
			// $NON-NLS-1$
			{ "addressapplet.delete_error", "Delete Error" }, // $NON-NLS-1$

			/* AddressPanel.java (E-I) */
			{ "addresspanel.screen", "Screen" }, // $NON-NLS-1$
			{ "addresspanel.service", "Service" }, // $NON-NLS-1$
			{ "addresspanel.service_details", "Service Details" },
			// $NON-NLS-1$
			{ "addresspanel.screen_details", "Screen Details" }, // $NON-NLS-1$
			{ "addresspanel.services", "Services" }, // $NON-NLS-1$
			{ "addresspanel.members", "Members" }, // $NON-NLS-1$
			{ "addresspanel.description", "Description:" }, // $NON-NLS-1$
			{ "addresspanel.from", "from" }, // $NON-NLS-1$
			{ "addresspanel.source_address_details",
					"Source Address Details" }, // $NON-NLS-1$
			{ "addresspanel.to", "to" }, // $NON-NLS-1$
			{ "addresspanel.destination_address_details",
					"Destination Address Details" }, // $NON-NLS-1$

			/* authUser.java */
			{ "authuser.authorised_user", "User" }, // $NON-NLS-1$
			{ "authuser.user_name", "User Name:" }, // $NON-NLS-1$
			{ "authuser.description", "Description:" }, // $NON-NLS-1$
			{ "authuser.user_enabled", "User Enabled:" }, // $NON-NLS-1$
			{ "authuser.enabled", "Enabled:" }, // $NON-NLS-1$
			{ "authuser.password", "Password:" }, // $NON-NLS-1$
			{ "authuser.[optional]", "[optional]" }, // $NON-NLS-1$
			{ "authuser.retype_password", "Retype Password:" }, // $NON-NLS-1$
			{ "authuser.securid_name", "SecurID Name:" }, // $NON-NLS-1$
			{ "authuser.real_name", "Real Name:" }, // $NON-NLS-1$
			{ "authuser.contact_information", "Contact Information:" },
			// $NON-NLS-1$
			{ "authuser.help", "Help" }, // $NON-NLS-1$
			{ "authuser.ok", "OK" }, // $NON-NLS-1$
			{ "authuser.cancel", "Cancel" }, // $NON-NLS-1$
			{ "authuser.delete", "Delete ..." }, // $NON-NLS-1$
			{ "authuser.bad_type_in_fillcbdata",
					"Bad type in fillCBdata" }, // $NON-NLS-1$
			{ "authuser.authuser_add/modify_error",
					"AuthUser add/modify error" }, // $NON-NLS-1$
			{ "authuser.an_error_occurred",
					"An Error occurred:" }, // $NON-NLS-1$
			{ "authuser.error", "Error" }, // $NON-NLS-1$
			{
					"authuser.password_disabled_error",
					"Authorized Users cannot have both Password and SecurID disabled. Please define either a Password or SecurID Name and click Enabled checkbox. Users may be disabled/enabled via the User Enabled checkbox." },
			// $NON-NLS-1$
			{ "authuser.password_error", "Password Error" }, // $NON-NLS-1$

			{
					"authuser.authuser:action():_you_need_to_select/enter_an_user_name_dot_",
					"AuthUser:action(): You need to select/enter an User name." },
			// $NON-NLS-1$
			{
					"authuser.an_error_occurred:_you_need_to_select/enter_an_authorized_user_name_dot_",
					"An Error occurred: You need to select/enter an authorized user name." },
			// $NON-NLS-1$

			/* CallScriptM.java (E-I) */
			{
					"callscriptm.exec_of_command_failed_new_line_",
					"Exec of command failed\n" }, // $NON-NLS-1$
			{
					"callscriptm.input_stream_is_null",
					"Input Stream is null" }, // $NON-NLS-1$
			{
					"callscriptm.caught_io_exception_-_istream_new_line_",
					"Caught IO exception - Istream\n" }, // $NON-NLS-1$
			{
					"callscriptm.error_stream_is_null",
					"Error Stream is null" }, // $NON-NLS-1$
			{
					"callscriptm.caught_io_exception_-_err_stream_new_line_",
					"Caught IO exception - Err stream\n" }, // $NON-NLS-1$
			{
					"callscriptm.caught_exception_exit_value_new_line_",
					"Caught exception  Exit Value\n" }, // $NON-NLS-1$

			/* CheckLockStatus.java */
			{ "checklockstatus.ok", "OK" }, // $NON-NLS-1$
			{ "checklockstatus.lock_held", "Lock held" }, // $NON-NLS-1$
			{ "checklockstatus.by", "by" }, // $NON-NLS-1$
			{ "checklockstatus.from", "from" }, // $NON-NLS-1$
			{ "checklockstatus.using", "using" }, // $NON-NLS-1$
			{ "checklockstatus.lock_unavailable", "Lock Unavailable" },
			// $NON-NLS-1$
			{
					"checklockstatus.write_lock_unavailable_dot__data_is_being_edited_by_user",
					"Write lock unavailable. Data is being edited by user" }, // $NON-NLS-1$
			{ "checklockstatus._dot__please_try_again_dot_",
					". Please try again." }, // $NON-NLS-1$
			{ "checklockstatus.lock_available", "Lock available" },
			// $NON-NLS-1$
			{ "checklockstatus.reload_policy", "Reload Policy" }, // $NON-NLS-1$
			{
					"checklockstatus.data_was_modified_by_another_administrator_dot__please_select_the_policy_and_click_the_load_policy_button_to_continue_dot_",
					"Data was modified by another administrator. Please select the policy and click the Load Policy Button to continue." },
			// $NON-NLS-1$
			{ "checklockstatus.error_in_editorcommand_new_line_",
					"Error in EditorCommand\n" }, // $NON-NLS-1$
			{ "checklockstatus.error", "Error" }, // $NON-NLS-1$
			{ "checklockstatus.error_connecting_to_server",
					"Error connecting to Server" },
			// $NON-NLS-1$

			/* ConfigListWindow (E-I) */
			{ "configlistwindow.active_delete", "Delete Configuration" },
			// $NON-NLS-1$
			{ "configlistwindow.sorry_Active_conf_cant_be_deleted",
					"Sorry, Active Configuration can not be deleted." },
			// $NON-NLS-1$
			{ "configlistwindow.name", "Name" }, // $NON-NLS-1$
			{ "configlistwindow.more", "More.." }, // $NON-NLS-1$
			{
					"configlistwindow.errorinactivate",
					"There was an error on one or more screens. Check messages above." }, // $NON-NLS-1$
			{ "configlistwindow.activate_policy_long2",
					"Do you still want to continue?" }, // $NON-NLS-1$
			{ "configlistwindow.activate_policy", "Configuring ..." },
			// $NON-NLS-1$
			{ "configlistwindow.on", "On" }, // $NON-NLS-1$
			{ "configlistwindow.by", "By" }, // $NON-NLS-1$
			{ "configlistwindow.error", "Error" }, // $NON-NLS-1$
			{ "configlistwindow.is_active", " from " }, // $NON-NLS-1$
			{ "configlistwindow.active", "-Currently Active-" },
			// $NON-NLS-1$
			{ "configlistwindow.warning", "Warning" }, // $NON-NLS-1$
			{
					"configlistwindow.ha_error1",
					"It is recommended that you do not modify the policy on this screen." },
			// $NON-NLS-1$
			{
					"configlistwindow.ha_error2",
					"As this screen is part of a Management Group, changing the policy may impact its participation in this group." },
			// $NON-NLS-1$
			{
					"configlistwindow.ha_error3",
					" Policy should be modified only in an emergency and will be overwritten by the Primary's policy when an activate is done on the Primary." },
			// $NON-NLS-1$
			{ "configlistwindow.version", "Version" }, // $NON-NLS-1$
			{ "configlistwindow.from_policy_version",
					"From Version Number" }, // $NON-NLS-1$
			{ "configlistwindow.to_policy_version", "To Version Number" },
			// $NON-NLS-1$
			{ "configlistwindow.delete_versions", "Delete Versions" },
			// $NON-NLS-1$
			{ "configlistwindow.error_while_deleting",
					"Error in deleting " }, // $NON-NLS-1$
			{ "configlistwindow.error_deleting", "Error Deleting" },
			// $NON-NLS-1$
			{ "configlistwindow.active_details",
					"Active Policy Information" }, // $NON-NLS-1$
			{ "configlistwindow.activate_wait",
					"Please wait while the policy is being verified..." },
			// $NON-NLS-1$
			{ "configlistwindow.activate_wait_msg", "Please wait... " },
			// $NON-NLS-1$
			{ "configlistwindow.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$
			{ "configlistwindow.copy", "Copy ..." }, // $NON-NLS-1$
			{ "configlistwindow.edit_dot__dot__dot_", "Edit" }, // $NON-NLS-1$
			{ "configlistwindow.editro", "Edit (RO)" }, // $NON-NLS-1$
			{ "configlistwindow.rename", "Rename ..." }, // $NON-NLS-1$
			{ "configlistwindow.delete", "Delete ..." }, // $NON-NLS-1$
			{ "configlistwindow.activate", "Activate" }, // $NON-NLS-1$
			{ "configlistwindow.activate_error", "Activate Error" },
			// $NON-NLS-1$
			{ "configlistwindow.activate_unsuccessfull",
					"Activate was unsuccessful." }, // $NON-NLS-1$
			{ "configlistwindow.export", "Export" }, // $NON-NLS-1$
			{ "configlistwindow.hainit", "Initialize HA ..." }, // $NON-NLS-1$
			{ "configlistwindow.backup", "Backup All..." }, // $NON-NLS-1$
			{ "configlistwindow.restore", "Restore All..." },
			// $NON-NLS-1$

			{ "configlistwindow.create", "Create" }, // $NON-NLS-1$
			{ "configlistwindow.bad_myfunction_in_create",
					"Bad myFunction in Create" }, // $NON-NLS-1$
			{ "configlistwindow.verify_unsuccessful",
					"Verify Unsuccessful" }, // $NON-NLS-1$
			{ "configlistwindow.malformed_url", "Malformed URL" },
			// $NON-NLS-1$
			{
					"configlistwindow.policyapplet:servercommand_caughtioexception_new_line_",
					"Policyapplet:ServerCommand caughtIOException\n" },
			// $NON-NLS-1$
			{ "configlistwindow.editor_error", "Editor Error" }, // $NON-NLS-1$
			{ "configlistwindow.editor_start_unsuccessful",
					"Editor start unsuccessful" },
			// $NON-NLS-1$
			{ "configlistwindow.ok", "OK" }, // $NON-NLS-1$
			{
					"configlistwindow.please_enter_the_name_of_the_new_configuration_dot_",
					"Please enter the name of the new Policy." },
			// $NON-NLS-1$
			{ "configlistwindow.cancel", "Cancel" }, // $NON-NLS-1$
			{ "configlistwindow.add_new_configuration",
					"Add New Policy" }, // $NON-NLS-1$
			{
					"configlistwindow.do_you_really_want_to_delete_this_configuration_(",
					"Do you really want to delete this configuration (" },
			// $NON-NLS-1$
			{ "yes", "Yes" }, // $NON-NLS-1$
			{ "configlistwindow.no", "No" }, // $NON-NLS-1$
			{ "configlistwindow.delete_configuration",
					"Delete Policy" }, // $NON-NLS-1$
			{
					"configlistwindow.please_enter_the_name_of_the_configuration_dot_",
					"Please enter the name of the Policy." },
			// $NON-NLS-1$
			{
					"configlistwindow.choose_a_filename_for_saving_the_backup_data",
					"Select a backup file" }, // $NON-NLS-1$
			{ "configlistwindow.done", "Done" }, // $NON-NLS-1$
			{ "configListwindow.sucess", "Success" }, // $NON-NLS-1$
			{ "configListwindow.failure", "Failure" }, // $NON-NLS-1$
			{ "configListwindow.transferring", "Transferring" }, // $NON-NLS-1$
			{ "configListwindow.verifying", "Verifying" }, // $NON-NLS-1$
			{ "configListwindow.verified", "Verified" }, // $NON-NLS-1$
			{ "configListwindow.activating", "Verifying/Activating" },
			// $NON-NLS-1$
			{ "configListwindow.error", "Error" }, // $NON-NLS-1$
			{ "configlistwindow.saved_(", "saved (" }, // $NON-NLS-1$
			{ "configlistwindow.bytes)", "bytes)" }, // $NON-NLS-1$
			{ "configlistwindow.io_exception", "IO Exception" },
			// $NON-NLS-1$
			{ "configlistwindow.security_exception",
					"Security Exception" }, // $NON-NLS-1$
			{
					"configlistwindow.sorry,_your_browser_does_not_allow_saving_files_dot__new_line_",
					"Sorry, your browser does not allow saving files.\n" },
			// $NON-NLS-1$
			{ "configlistwindow.select_backup_file_to_be_restored",
					"Select a backup file" }, // $NON-NLS-1$
			{ "configlistwindow.restore_complete", "Restore complete" },
			// $NON-NLS-1$
			{ "configlistwindow.sent_(", "sent (" }, // $NON-NLS-1$
			{ "configlistwindow.bytes)_dot_", "bytes)." }, // $NON-NLS-1$
			{ "configlistwindow._new_line_you_must_now_log_in_again_dot_",
					"\nYou must now log in again." }, // $NON-NLS-1$
			{
					"configlistwindow.sorry,_your_browser_does_not_allow_reading_files_dot__new_line_",
					"Sorry, your browser does not allow reading files.\n" },
			// $NON-NLS-1$

			/* ConfigWindow */
			{ "configwindow.no_dot_", "Rule Index" }, // $NON-NLS-1$
			{ "configwindow.service", "Service" }, // $NON-NLS-1$
			{ "configwindow.source", "Source" }, // $NON-NLS-1$
			{ "configwindow.destination", "Destination" }, // $NON-NLS-1$
			{ "configwindow.action", "Action" }, // $NON-NLS-1$
			{ "configwindow.time", "Time" }, // $NON-NLS-1$
			{ "configwindow.screen", "Screen" }, // $NON-NLS-1$
			{ "configwindow.description", "Description" }, // $NON-NLS-1$

			{ "configwindow.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$
			{ "configwindow.edit_dot__dot__dot_", "Edit..." }, // $NON-NLS-1$
			{ "configwindow.move_dot__dot__dot_", "Move..." }, // $NON-NLS-1$
			{ "configwindow.delete", "Delete ..." }, // $NON-NLS-1$
			{ "configwindow.help", "Help" }, // $NON-NLS-1$
			{ "configwindow.malformed_url", "Malformed URL" },
			// $NON-NLS-1$
			{ "configwindow.add_rules", "Add Rules" }, // $NON-NLS-1$
			{
					"configwindow.an_error_occurred_in_saving_the_change:_new_line_",
					"An error occurred in saving the change:\n" },
			// $NON-NLS-1$
			{ "configwindow.verify", "Verify" }, // $NON-NLS-1$
			{
					"configwindow.configuration_verification_successful",
					"Policy Verification Successful" }, // $NON-NLS-1$
			{ "configwindow.activate", "Activate" }, // $NON-NLS-1$
			{ "configwindow.there_are", "There are" }, // $NON-NLS-1$
			{ "configwindow.there_is", "There is" }, // $NON-NLS-1$
			{
					"configwindow.packet_filtering_policies_dot_",
					"packet filtering rules." }, // $NON-NLS-1$
			{
					"configwindow.packet_filtering_policy_dot_",
					"packet filtering rule." }, // $NON-NLS-1$
			{
					"configwindow.click_to_add_a_new_packet_filtering_policy",
					"click to add a new packet filtering Policy" },
			// $NON-NLS-1$
			{
					"configwindow.click_to_edit_the_selected_packet_filtering_policy",
					"click to edit the selected packet filtering Policy" },
			// $NON-NLS-1$
			{
					"configwindow.click_to_move_the_selected_packet_filtering_policy",
					"click to move the selected packet filtering Policy" },
			// $NON-NLS-1$
			{
					"configwindow.click_to_delete_the_selected_packet_filtering_policy",
					"click to delete the selected packet filtering Policy" },
			// $NON-NLS-1$
			{
					"configwindow.click_to_verify_the_selected_packet_filtering_policy",
					"click to verify the selected packet filtering Policy" },
			// $NON-NLS-1$
			{
					"configwindow.click_to_get_help_on_packet_filtering_policy",
					"click to get help on packet filtering Policy" },
			// $NON-NLS-1$
			{ "configwindow.action_details", "Action Details" },
			// $NON-NLS-1$
			{ "configwindow.sorry,_there_is_no_action_information_to_be_displayed_dot_",
					"Sorry, There is no Action information to be displayed." },
			// $NON-NLS-1$
			{ "configwindow.from_rule_index", "From Rule Index:" },
			// $NON-NLS-1$
			{ "configwindow.to_rule_index", "To Rule Index:" }, // $NON-NLS-1$
			{ "configwindow.ok", "OK" }, // $NON-NLS-1$
			{ "configwindow.cancel", "Cancel" }, // $NON-NLS-1$
			{ "configwindow.move_rule", "Move Rule" }, // $NON-NLS-1$
			{ "configwindow.do_you_really_want_to_delete_this_rule?",
					"Do you really want to delete this Rule?" }, // $NON-NLS-1$
			{ "configwindow.no", "No" }, // $NON-NLS-1$
			{ "configwindow.delete_rule", "Delete Rule" }, // $NON-NLS-1$

			{ "dragdroptable.error", "Error" },

			{ "editorcommand.interrupted_waiting_for_editor",
					"Interrupted waiting for editor" }, // $NON-NLS-1$
			{
					"editorcommand.configuration_editor_exited_(status",
					"configuration editor exited (status" }, // $NON-NLS-1$
			{ "editorcommand.unexpected_eof", "Unexpected EOF" },
			// $NON-NLS-1$
			{
					"editorcommand.command_failed_(status",
					"Command failed (status" }, // $NON-NLS-1$
			{ "editorcommand._new_line_error_message",
					"\nError message:" }, // $NON-NLS-1$

			/* Encryption.java */
			{ "encryption.from_encryptor",
					"From Encryptor Certificate:" }, // $NON-NLS-1$
			{ "encryption.to_encryptor",
					"To Encryptor Certificate:" }, // $NON-NLS-1$
			{ "encryption.key_algorithm", "Key Algorithm:" }, // $NON-NLS-1$
			{ "encryption.data_algorithm_", "Data Algorithm :" }, // $NON-NLS-1$
			{ "encryption.mac_algorithm", "MAC Algorithm:" }, // $NON-NLS-1$

			/* encWindow.java */
			{ "encwindow.:ruleindex", ":RuleIndex:" }, // $NON-NLS-1$
			{ "encwindow.ok", "OK" }, // $NON-NLS-1$
			{ "encwindow.cancel", "Cancel" }, // $NON-NLS-1$
			{ "encwindow.version_2", "VERSION_2" }, // $NON-NLS-1$
			{ "encwindow.sorry,_there_is_no_encryption_information_to_be_displayed_dot_",
					"Sorry, There is no Encryption information to be displayed." },
			// $NON-NLS-1$
			{ "encwindow.encryption_details", "Encryption Details" },
			// $NON-NLS-1$

			/* errorDialog.java */
			{ "errordialog.ok", "OK" }, // $NON-NLS-1$

			/* ErrorInstall.java (E-I) */
			{ "errorinstall.sunscreen_configuration_messages",
					"SunScreen Configuration Messages" }, // $NON-NLS-1$
			{ "errorinstall.exit", "Exit" }, // $NON-NLS-1$
			{ "errorinstall.clear", "Clear" }, // $NON-NLS-1$

			/* filterTable.java (E-I) */
			{ "filtertable.filter", "Filter" }, // $NON-NLS-1$
			{ "filtertable.discriminator", "Port" }, // $NON-NLS-1$
			{ "filtertable.broadcast", "Broadcast" }, // $NON-NLS-1$
			{ "filtertable.parameters", "Parameters" }, // $NON-NLS-1$
			{ "filtertable.reverse", "Reverse" }, // $NON-NLS-1$
			{ "filtertable.add_filter", "Add Filter" }, // $NON-NLS-1$
			{ "filtertable.add_discriminator", "Add Port" }, // $NON-NLS-1$
			{ "filtertable.delete", "Delete" }, // $NON-NLS-1$

			/* ftpPanel.java (E-I) */
			{ "ftppanel.allow", "ALLOW" }, // $NON-NLS-1$
			{ "ftppanel.get", "GET:" }, // $NON-NLS-1$
			{ "ftppanel.put", "PUT:" }, // $NON-NLS-1$
			{ "ftppanel.chdir", "CHDIR:" }, // $NON-NLS-1$
			{ "ftppanel.mkdir", "MKDIR:" }, // $NON-NLS-1$
			{ "ftppanel.rename", "RENAME:" }, // $NON-NLS-1$
			{ "ftppanel.remove", "REMOVE:" }, // $NON-NLS-1$
			{ "ftppanel.delete", "DELETE:" }, // $NON-NLS-1$
			{ "ftppanel.deny", "DENY" }, // $NON-NLS-1$
			{ "ftppanel.proxy_users", "PROXY USERS:" }, // $NON-NLS-1$
			{ "ftppanel.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$

			/* getTextDialog.java */
			{ "gettextdialog.ok", "OK" }, // $NON-NLS-1$
			{ "gettextdialog.delete_configuration",
					"Delete Policy" }, // $NON-NLS-1$
			{ "gettextdialog.delete_spam_domain",
					"Delete SPAM Domain" }, // $NON-NLS-1$
			{ "gettextdialog.delete_rule", "Delete Rule" }, // $NON-NLS-1$
			{ "gettextdialog.delete_service", "Delete Service" }, // $NON-NLS-1$
			{ "gettextdialog.delete_interface",
					"Delete Interface" }, // $NON-NLS-1$
			{ "gettextdialog.delete_remote_gui_access_rule",
					"Delete Remote Access Rule" }, // $NON-NLS-1$
			{ "gettextdialog.delete_remote_cli_access_rule",
					"Delete Remote CLI Access Rule" }, // $NON-NLS-1$
			{ "gettextdialog.delete_local_gui_access_rule",
					"Delete local GUI Access Rule" }, // $NON-NLS-1$
			{ "gettextdialog.delete_nat", "Delete NAT" }, // $NON-NLS-1$
			{ "gettextdialog.delete_certificate", "Delete Certificate" },
			// $NON-NLS-1$
			{ "gettextdialog.add_new_configuration", "Add New Policy" }, // $NON-NLS-1$
			{ "gettextdialog.create", "Create" }, // $NON-NLS-1$
			{ "gettextdialog.copy", "Copy ..." }, // $NON-NLS-1$
			{ "gettextdialog.rename", "Rename" }, // $NON-NLS-1$
			{ "gettextdialog.rename_certificate", "Rename Certificate" },
			// $NON-NLS-1$
			{ "gettextdialog.rename_jar_signature", "Rename Jar Signature" },
			// $NON-NLS-1$
			{ "gettextdialog.rename_service", "Rename Service" },
			// $NON-NLS-1$
			{ "gettextdialog.move_rule", "Move Rule" }, // $NON-NLS-1$
			{ "gettextdialog.move_accessL", "Move AccessLocal" },
			// $NON-NLS-1$
			{ "gettextdialog.move_accessR", "Move AccessRemote" },
			// $NON-NLS-1$
			{ "gettextdialog.move_nat", "Move NAT" }, // $NON-NLS-1$
			{ "gettextdialog.move_vpn", "Move VPN" }, // $NON-NLS-1$

			/* getData.java */
			{ "getdata.synchronizing", "Synchronizing" }, // $NON-NLS-1$
			{
					"getdata.synchronizingdata",
					"Synchronizing data. Please wait .." }, // $NON-NLS-1$

			/* hostPanel.java (E-I) */
			{ "hostpanel.ip_address", "IP Address/Host Name:" },
			// $NON-NLS-1$
			{ "hostpanel.host_lookup", "Lookup IP Address" },
			// $NON-NLS-1$

			/* interfaces.java (E-I) */
			{ "interfaces.interface", "Interface" }, // $NON-NLS-1$
			{ "interfaces.interface_type", "Interface Type" },
			// $NON-NLS-1$
			{ "interfaces.address_group", "Address Group" }, // $NON-NLS-1$
			{ "interfaces.logging", "Logging" }, // $NON-NLS-1$
			{ "interfaces.snmp_alerts", "SNMP Alerts" }, // $NON-NLS-1$
			{ "interfaces.reject_action", "Reject Action" }, // $NON-NLS-1$
			{ "interfaces.configuration", "Configuration:" },
			// $NON-NLS-1$
			{ "interfaces.interfaces", "Interfaces" }, // $NON-NLS-1$
			{ "interfaces.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$
			{ "interfaces.edit", "Edit" }, // $NON-NLS-1$
			{ "interfaces.delete", "Delete ..." }, // $NON-NLS-1$
			{ "interfaces.help", "Help" }, // $NON-NLS-1$
			{ "interfaces.add_interface_error",
					"add Interface error:" }, // $NON-NLS-1$
			{ "interfaces.delete_interface_error",
					"Delete Interface error:" }, // $NON-NLS-1$
			{ "interfaces.error_listing_interfaces",
					"Error listing interfaces:" }, // $NON-NLS-1$
			{
					"interfaces.do_you_really_want_to_delete_this_interface_definition_?",
					"Do you really want to delete this Interface definition ?" },
			// $NON-NLS-1$
			{ "interfaces.no", "No" }, // $NON-NLS-1$
			{ "interfaces.delete_interface", "Delete Interface" },
			// $NON-NLS-1$

			/* httpPanel.java (E-I) */
			{ "httppanel.cookies", "Cookies:" }, // $NON-NLS-1$
			{ "httppanel.activex", "ActiveX:" }, // $NON-NLS-1$
			{ "httppanel.java", "Java:" }, // $NON-NLS-1$
			{ "httppanel.ssl", "SSL:" }, // $NON-NLS-1$
			{ "httppanel.java_signature", "Java Signature:" },
			// $NON-NLS-1$
			{ "httppanel.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$
			{ "httppanel.java_signatures", "Java Signatures" },
			// $NON-NLS-1$

			/* ListPanel.java */
			{ "listpanel.addresses", "Addresses" }, // $NON-NLS-1$
			{ "listpanel.include_list", "Include List" }, // $NON-NLS-1$
			{ "listpanel.exclude_list", "Exclude List" },
			// $NON-NLS-1$

			/* login.java */
			{ "login.view_info", "View Information" }, // $NON-NLS-1$
			{ "login.edit_policies", "Manage Policies" }, // $NON-NLS-1$
			{ "login.user_name", "Admin User:" }, // $NON-NLS-1$
			{ "login.password", "Password:" }, // $NON-NLS-1$
			{ "login.locale", "Locale:" }, // $NON-NLS-1$
			{ "login.en_us", "en_us" }, // $NON-NLS-1$
			{ "login.login", "Login" }, // $NON-NLS-1$
			{ "login.select_task", "Initial Task:" }, // $NON-NLS-1$
			{ "login.documentation", "Documentation" }, // $NON-NLS-1$
			{ "login.login_failed", "Login Failed" }, // $NON-NLS-1$
			{ "login.failed", "failed" }, // $NON-NLS-1$
			{ "login.server_busy", "Server Busy" }, // $NON-NLS-1$
			{ "login.busy", "busy:" }, // $NON-NLS-1$
			{ "login.login_failed", "Login failed:" }, // $NON-NLS-1$
			{ "login.connect_error", "Connect Error" }, // $NON-NLS-1$

			{
					"login.error_connecting_to_server1",
					"Check if the SunScreen Administration server is running on the machine you are connecting to." },
			// $NON-NLS-1$
			{
					"login.error_connecting_to_server2",
					" It is recommended that you restart the browser after starting this Server." },
			// $NON-NLS-1$

			/* nameRegistryApplet.java (E-I) */
			{
					"nameregistryapplet.sunscreen_names_registry",
					"SunScreen Names Registry" }, // $NON-NLS-1$
			{ "nameregistryapplet.services", "Services" }, // $NON-NLS-1$
			{
					"nameregistryapplet.register_services",
					"Register services" }, // $NON-NLS-1$
			{ "nameregistryapplet.addresses", "Addresses" }, // $NON-NLS-1$
			{
					"nameregistryapplet.register_addresses",
					"Register addresses" }, // $NON-NLS-1$
			{ "nameregistryapplet.certificates", "Certificates" }, // $NON-NLS-1$
			{
					"nameregistryapplet.register_certificates",
					"Register certificates" }, // $NON-NLS-1$
			{ "nameregistryapplet.proxy", "Proxy" }, // $NON-NLS-1$
			{
					"nameregistryapplet.register_proxy_data_and_users",
					"Register proxy data and users" }, // $NON-NLS-1$

			/* natApplet.java (E-I) */
			{ "natapplet.num", "Rule Index" }, // $NON-NLS-1$
			{ "natapplet.no", "No" }, // $NON-NLS-1$
			{ "natapplet.screen", "Screen" }, // $NON-NLS-1$
			{ "natapplet.mapping", "Mapping" }, // $NON-NLS-1$
			{ "natapplet.source", "Source" }, // $NON-NLS-1$
			{ "natapplet.destination", "Destination" }, // $NON-NLS-1$
			{ "natapplet.translated_source", "Translated Source" },
			// $NON-NLS-1$
			{ "natapplet.translated_destination",
					"Translated Destination" }, // $NON-NLS-1$
			{ "natapplet.description", "Description" }, // $NON-NLS-1$
			{ "natapplet.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$
			{ "natapplet.edit_dot__dot__dot_", "Edit..." }, // $NON-NLS-1$
			{ "natapplet.move_dot__dot__dot_", "Move..." }, // $NON-NLS-1$
			{ "natapplet.delete", "Delete ..." }, // $NON-NLS-1$
			{ "natapplet.help", "Help" }, // $NON-NLS-1$
			{ "natapplet.move_rule", "Move NAT" }, // $NON-NLS-1$
			{ "natapplet.ok", "OK" }, // $NON-NLS-1$
			{ "natapplet.cancel", "Cancel" }, // $NON-NLS-1$
			{
					"natapplet.click_to_add_a_new_network_address_translation_policy",
					"click to add a new Network Address Translation Policy" },
			// $NON-NLS-1$
			{
					"natapplet.click_to_edit_the_selected_network_address_translation_policy",
					"click to edit the selected Network Address Translation Policy" },
			// $NON-NLS-1$
			{
					"natapplet.click_to_delete_the_selected_network_address_translation_policy",
					"click to delete the selected Network Address Translation Policy" },
			// $NON-NLS-1$
			{
					"natapplet.click_for_help_on_network_address_translation_policy",
					"click for help on Network Address Translation Policy" },
			// $NON-NLS-1$
			{
					"natapplet.click_to_re-order/move_the_selected_network_address_translation_policy",
					"click to re-order/move the selected Network Address Translation Policy" },
			// $NON-NLS-1$
			{
					"natapplet.do_you_really_want_to_delete_this_address_translation?",
					"Do you really want to delete this Address Translation?" },
			// $NON-NLS-1$
			{ "natapplet.delete_nat", "Delete NAT" }, // $NON-NLS-1$
			{ "natapplet.from_rule_index", "From Rule Index" },
			// $NON-NLS-1$
			{ "natapplet.to_rule_index", "To Rule Index" }, // $NON-NLS-1$

			/* natNew.java (E-I) */
			{ "natnew.nat_definition", "NAT Definition" }, // $NON-NLS-1$
			{ "natnew.mapping", "Mapping" }, // $NON-NLS-1$
			{ "natnew.private_address", "Private Address" },
			// $NON-NLS-1$
			{ "natnew.public_address", "Public Address" }, // $NON-NLS-1$
			{ "natnew.description", "Description" }, // $NON-NLS-1$

			{ "natnew.rule_index", "Rule Index" }, // $NON-NLS-1$
			{ "natnew.screen", "Screen" }, // $NON-NLS-1$
			{ "natnew.source", "Source" }, // $NON-NLS-1$
			{ "natnew.destination", "Destination" }, // $NON-NLS-1$
			{ "natnew.translated_source", "Translated Source" },
			// $NON-NLS-1$
			{ "natnew.translated_destination",
					"Translated Destination" }, // $NON-NLS-1$
			{ "natnew.ok", "OK" }, // $NON-NLS-1$
			{ "natnew.cancel", "Cancel" }, // $NON-NLS-1$
			{
					"natnew.an_error_occurred_in_adding_the_nat_rule:_new_line_",
					"An error occurred in adding the NAT Rule:\n" },
			// $NON-NLS-1$
			{ "natnew.add_nat_rule", "Add  NAT Rule" }, // $NON-NLS-1$

			/* newInterface.java (E-I) */
			{
					"newinterface.interface_definition",
					"Interface Definition" }, // $NON-NLS-1$
			{ "newinterface.router",
					" Router IP Address" }, // $NON-NLS-1$
			{ "newinterface.comment", "Comment" }, // $NON-NLS-1$
			{ "newinterface.interface", "Interface" }, // $NON-NLS-1$
			{ "newinterface.type", "Type" }, // $NON-NLS-1$
			{ "newinterface.addressgroup", "Address Group" },
			// $NON-NLS-1$
			{ "newinterface.logging", "Logging" }, // $NON-NLS-1$
			{ "newinterface.snmpalerts", "SNMP Alerts" }, // $NON-NLS-1$
			{ "newinterface.rejectaction", "ICMP Action" },
			// $NON-NLS-1$
			{ "newinterface.address", "Address" }, // $NON-NLS-1$
			{ "newinterface.ok", "OK" }, // $NON-NLS-1$
			{ "newinterface.cancel", "Cancel" }, // $NON-NLS-1$

			{
					"newinterface.please_enter_an_interface_name_dot__new_line_",
					"Please  enter an Interface name.\n" }, // $NON-NLS-1$
			{ "newinterface.add_interface", "Add Interface" },
			// $NON-NLS-1$
			{
					"newinterface.an_error_occurred_in_adding_the_interface:_new_line_",
					"An error occurred in adding the Interface:\n" },
			// $NON-NLS-1$

			/* policyapplet.java */
			{
					"policyapplet.sunscreen_policies",
					"SunScreen Policies" }, // $NON-NLS-1$
			{ "policyapplet.saveas", "Save As .." }, // $NON-NLS-1$
			{ "policyapplet.loading_data", "Loading ..." },
			// $NON-NLS-1$
			{
					"policyapplet.loading_data_long",
					" Please wait while the configuration loads ..." },
			// $NON-NLS-1$
			{ "policyapplet.make_current",
					"Make this the current version of " },
			// $NON-NLS-1$
			{ "policyapplet.replace_regis", "Replace Common Objects?" },
			// $NON-NLS-1$
			{ "policyapplet.replace_regis_forsure",
					"Warning, Replacing Common Objects" },
			// $NON-NLS-1$
			{
					"policyapplet.really_want_to_over_write_Registry",
					"Do you want to replace the current Common Objects?" },
			// $NON-NLS-1$
			{
					"policyapplet.really_want_to2",
					"These objects are shared by all policies. Continue replacing?" },
			// $NON-NLS-1$
			{ "policyapplet.new_name_for_policy",
					"Save As a different Policy" },
			// $NON-NLS-1$
			{ "policyapplet.packet_filtering", "Packet Filtering" },
			// $NON-NLS-1$
			{
					"policyapplet.select_this_tab_to_edit_the_packet_filtering_policy",
					"Select this Tab to edit the Packet Filtering policy" },
			// $NON-NLS-1$
			{ "policyapplet.access", "Administrative Access" },
			// $NON-NLS-1$
			{
					"policyapplet.select_this_tab_to_edit_the_admistrative_access_policy",
					"Select this Tab to edit the Admistrative Access policy" },
			// $NON-NLS-1$
			{ "policyapplet.nat", "NAT" }, // $NON-NLS-1$
			{
					"policyapplet.select_this_tab_to_edit_th_network_address_translation_policy",
					"Select this Tab to edit th Network Address Translation policy" },
			// $NON-NLS-1$
			{ "policyapplet.vpn_node", "VPN" }, // $NON-NLS-1$
			{
					"policyapplet.select_this_tab_to_edit_the_virtual_private_network_node_policy",
					"Select this Tab to edit the Virtual Private Network Node policy" },
			// $NON-NLS-1$
			{ "policyapplet.save", "Save Changes" }, // $NON-NLS-1$
			{ "policyapplet.undo", "Cancel Changes" }, // $NON-NLS-1$
			{ "policyapplet.edit", "Edit" }, // $NON-NLS-1$
			{ "policyapplet.activate", "Activate" }, // $NON-NLS-1$
			{ "policyapplet.verify", "Verify Policy" }, // $NON-NLS-1$
			{ "policyapplet.verifying_policy",
					"Please wait while the policy is verified" },
			// $NON-NLS-1$
			{ "verify_error", "Verify Error" }, // $NON-NLS-1$
			{ "policyapplet.backup", "Backup" }, // $NON-NLS-1$
			{ "policyapplet.restore", "Restore" }, // $NON-NLS-1$
			{
					"policyapplet.unsaved_changes",
					"SunScreen EFS:Unsaved Changes" }, // $NON-NLS-1$
			{
					"policyapplet.unsaved_changes_longtext",
					"There are unsaved changes. " }, // $NON-NLS-1$
			{
					"policyapplet.unsaved_changes_longtext2",
					"Please use the Browser back/forward button to return to the Policies page and Save/Revert Changes. Until you do so others will be unable to edit the policy as you hold the lock." },
			// $NON-NLS-1$
			{
					"policyapplet.to_edit_a_policy_select_one_from_the_table_and_click_the__double_quote_edit__double_quote__button_dot_",
					"To edit a policy select one from the table and click the \"Edit \" Button." },
			// $NON-NLS-1$
			{
					"policyapplet.for_other_task_select_from_the_top_panel_buttons_dot_",
					"For other tasks select from the top panel buttons." },
			// $NON-NLS-1$
			{ "policyapplet.policy_name", "Policy Name:" }, // $NON-NLS-1$
			{ "policyapplet.activate_policy", "Activate Policy?" },
			// $NON-NLS-1$
			{
					"policyapplet.activate_policy_long",
					"Your changes will take effect upon activation of this policy. " },
			// $NON-NLS-1$
			{ "policyapplet.activate_policy_long2", "Activate policy now?" },
			// $NON-NLS-1$

			/* proxyApplet.java (E-I) */
			{ "proxyapplet.proxy_details", "Proxy Details" }, // $NON-NLS-1$

			/* proxyData.java (E-I) */
			{ "proxydata.jar_signatures", "Jar Signatures" }, // $NON-NLS-1$
			{
					"proxydata.register_jar_signatures",
					"Register JAR signatures" }, // $NON-NLS-1$
			{ "proxydata.proxy_users", "Proxy Users" }, // $NON-NLS-1$
			{
					"proxydata.register_proxy_users",
					"Register proxy users" }, // $NON-NLS-1$
			{
					"proxydata.authorized_users",
					"Authorized Users" }, // $NON-NLS-1$
			{
					"proxydata.register_authorized_users",
					"Register authorized users" }, // $NON-NLS-1$
			{ "proxydata.smtp_proxy_data", "SMTP Proxy Data" },
			// $NON-NLS-1$
			{
					"proxydata.register_proxy_data",
					"Register proxy data" }, // $NON-NLS-1$

			/* proxyServer.java (E-I) */
			{ "proxyserver.smtp_server", "SMTP Server:" }, // $NON-NLS-1$
			{ "proxyserver.change_smtp_server", "Change SMTP Server" },
			// $NON-NLS-1$
			{ "proxyserver.smtp_server", "SMTP Server" }, // $NON-NLS-1$
			{ "proxyserver.spam_domains", "SPAM Domains:" }, // $NON-NLS-1$
			{ "proxyserver.add", "Add" }, // $NON-NLS-1$
			{ "proxyserver.delete", "Delete ..." }, // $NON-NLS-1$
			{ "proxyserver.help", "Help" }, // $NON-NLS-1$
			{ "proxyserver.spam_domains", "SPAM Domains" }, // $NON-NLS-1$
			{
					"proxyserver.proxyserver:action():_you_need_to_select/enter_a_spam_domain_dot_",
					"ProxyServer:action(): You need to select/enter a SPAM domain." },
			// $NON-NLS-1$
			{
					"proxyserver.an_error_occurred:_you_need_to_select/enter_a_spam_domain_dot_",
					"An Error occurred: You need to select/enter a SPAM domain." },
			// $NON-NLS-1$
			{ "proxyserver.ok", "OK" }, // $NON-NLS-1$
			{ "proxyserver.error", "Error" }, // $NON-NLS-1$
			{
					"proxyserver.proxyserver:action():_you_need_to_select/enter_a_smtp_server_dot_",
					"ProxyServer:action(): You need to select/enter a SMTP Server." },
			// $NON-NLS-1$
			{
					"proxyserver.an_error_occurred:_you_need_to_select/enter_a_smtp_server_dot_",
					"An Error occurred: You need to select/enter a SMTP Server." },
			// $NON-NLS-1$
			{ "proxyserver.on", "ON" }, // $NON-NLS-1$
			{
					"proxyserver.do_you_really_want_to_delete_this_spam_domain?",
					"Do you really want to delete this SPAM Domain?" },
			// $NON-NLS-1$
			{ "no", "No" }, // $NON-NLS-1$
			{ "proxyserver.no", "No" }, // $NON-NLS-1$
			{ "proxyserver.delete_spam_domain",
					"Delete SPAM Domain" }, // $NON-NLS-1$
			/* proxyWindow.java */
			{ "proxywindow.:ruleindex", ":RuleIndex:" }, // $NON-NLS-1$
			{ "proxywindow.ok", "OK" }, // $NON-NLS-1$
			{ "proxywindow.cancel", "Cancel" }, // $NON-NLS-1$

			{
					"rangepanel.starting_ip_address",
					"Starting IP Address:" }, // $NON-NLS-1$
			{ "rangepanel.ending_ip_address",
					"Ending IP Address:" }, // $NON-NLS-1$
			{
					"resultreader.can't_discard_whole_stream",
					"Can't discard whole stream" }, // $NON-NLS-1$
			{ "resultreader.unexpected_eof", "Unexpected EOF" },
			// $NON-NLS-1$
			{
					"rulewindow.rule_definition",
					"Rule Definition:" }, // $NON-NLS-1$
			{ "rulewindow.test",
					"test" }, // $NON-NLS-1$
			{ "rulewindow.actiondetails", "Show Action Details" },
			// $NON-NLS-1$
			{ "rulewindow.test1",
					"test1" }, // $NON-NLS-1$
			{ "rulewindow.rule_index",
					"Rule Index" }, // $NON-NLS-1$
			{ "rulewindow.service",
					"Service" }, // $NON-NLS-1$
			{ "rulewindow.source_address",
					"Source Address" }, // $NON-NLS-1$
			{ "rulewindow.destination_address",
					"Destination Address" }, // $NON-NLS-1$
			{ "rulewindow.action",
					"Action" }, // $NON-NLS-1$

			{ "rulewindow.time",
					"Time" }, // $NON-NLS-1$
			{ "rulewindow.screen",
					"Screen" }, // $NON-NLS-1$
			{ "rulewindow.description",
					"Description" }, // $NON-NLS-1$

			{
					"rulewindow.ok",
					"OK" }, // $NON-NLS-1$
			{ "rulewindow.cancel",
					"Cancel" }, // $NON-NLS-1$
			{ "rulewindow.comment__double_quote_",
					"COMMENT \"" }, // $NON-NLS-1$
			{ "rulewindow.error_add_rules",
					"Error Add Rules" }, // $NON-NLS-1$
			{ "rulewindow.add_new_dot__dot__dot_",
					"Add New..." }, // $NON-NLS-1$
			{ "rulewindow.from",
					"from" }, // $NON-NLS-1$
			{ "rulewindow.to",
					"to" }, // $NON-NLS-1$

			{ "hainit.hainit", "Initialize HA" },
			{
					"hainit.mainmsg",
					"You need to be connected to the HA primary to Perform this operation" },
			{
					"hainit.selectHa",
					"Select the Interface you would like to be the HA interface for the primary" },

			{ "saveframe.save_successfull", "Saved" },
			{
					"saveframe.replace_common_objects",
					"Replace current Common Objects?" },
			{ "saveframe.please_enter_name", "Please enter a name" },
			{
					"saveframe.select_new_name",
					"Select a new name for this policy" },
			{ "saveframe.save_as_current",
					"Save as current version of edited policy" },
			{
					"saveframe.make_this_current_common_obejcts",
					"Replace current version of Common Objects with common objects referred by this policy version." },
			{ "saveframe.could_not_save", "Could not save policy" },

			{ "screenframe.screen", "Screen" },
			{ "saveframe.new_name", "Enter New Policy Name" },
			{ "screenframe.error", "Screen Add/Modify Error" },
			{
					"screenframe.an_error_occurred",
					"An Error ocurred while Adding/Editing this Screen" },
			{
					"screenframe.emptynamefield",
					"You must enter the name of the Admin Interface of the Screen as listed in the Naming Service or in the hosts file." },
			{ "screenframe.ha_primary_name", "HA Primary Name" },
			{ "screenframe.bogus", "bogus" },
			{ "screenframe.miscellaneous", "Miscellaneous" },
			{
					"screenframe.miscellaneous_screen_properties",
					"Miscellaneous Screen Properties" },
			{ "screenframe.snmp", "SNMP" },
			{ "screenframe.snmp_alerts", "SNMP Alerts" },
			{ "screenframe.ha/cluster", "Primary/Secondary" },
			{
					"screenframe.high_availability_and_cluster_settings",
					"High availability and Cluster settings" },
			{ "screenframe.mail_proxy", "Mail Proxy" },
			{ "screenframe.mail_proxy_settings", "Mail Proxy settings" },
			{ "screenframe.ha", "High Availability" },
			{ "screenframe.ha_primary_name", "HA Primary Name" },
			{ "screenframe.none", "none" },
			{ "screenframe.cluster_master_name", "Primary Name" },
			{ "screenframe.administrative_ip_address",
					"Administrative IP Address" },
			{ "screenframe.administration_certificate",
					"Administration Certificate" },
			{ "screenframe.activate_timeout(seconds)",
					"Activate Timeout(seconds)" },
			{ "screenframe.ethernet_address", "Ethernet Address" },
			{ "screenframe.ha_ip", "High Availibility IP Address" },
			{ "screenframe.log_size_(mb)", "Log Size (MB)" },
			{ "screenframe.spf_network_address", "Stealth Net Address" },
			{ "screenframe.spf_netmask", "Stealth Netmask" },
			{ "screenframe.name", "Name:" },
			{ "screenframe.description", "Description:" },
			{ "screenframe.no", "No" },
			{
					"screenframe.routing",
					"Allow Routing Traffic:" },
			{ "screenframe.name_service", "Name Service:" },
			{
					"screenframe.certificate_discovery",
					"Certificate Discovery:" },
			{ "screenframe.ok", "OK" },
			{ "screenframe.cancel", "Cancel" },
			{ "screenframe.help", "Help" },
			{ "screenframe.secondary", "Secondary" },
			{ "screenframe.primary", "Primary" },
			{ "screenframe.both", "Both" },
			{ "screenframe.nis", "NIS" },
			{ "screenframe.dns", "DNS" },
			{ "screenframe.error_in_editor_command",
					"Error in Editor Command" },
			{ "screeninfo.screen_name", "Information for Screen:" },
			{
					"screeninfo.logs",
					"Logs" },
			{
					"screeninfo.select_this_tab_to_view_the_individual_screen_logs",
					"Select this tab to view the logs for this screen" },
			{ "screeninfo.configuration", "Configuration:" },
			{
					"screeninfo.sunscreen_information",
					"SunScreen Information" },
			{ "screeninfo.help", "Help" },
			{ "screeninfo.product", "Product:" },
			{ "screeninfo.system_boot_time", "System Boot Time:" },

			{ "screeninfo.sunscreen_boot_time", "SunScreen Boot Time:" },
			{ "screeninfo.version", "Version:" },
			{ "screeninfo.ha_daemon", "HA Daemon:" },
			{ "screeninfo.ha_primary_host", "HA Primary Host:" },
			{ "screeninfo.ha_error_message", "HA Error Message:" },
			{ "screeninfo.ha_configured", "HA Configured:" },
			{
					"screeninfo.host_name",
					"Host Name" },
			{ "screeninfo.status", "Status" },
			{
					"screeninfo.select_this_tab_to_view_the_individual_screen_status",
					"Select this tab to view the individual screen status" },
			{ "screeninfo.statistics", "Statistics" },
			{
					"screeninfo.select_this_tab_to_view_the_individual_screen_statistics",
					"Select this tab to view the individual screen Statistics" },
			{
					"screeninfo.error_reading_ha_data",
					"Error reading HA data:" },
			{ "screenproxytab.apply", "Apply" },
			{ "screenproxytab.delete", "Delete" },
			{ "screenproxytab.help", "Help" },
			{ "screenproxytab.add", "Add" },
			{ "screenproxytab.smtp_server", "SMTP Server" },
			{ "screenproxytab.spam_domains", "Spam Domains" },
			{ "screenproxytab.add/delete_host", "Add/Delete Host" },
			{ "screenproxytab.error_in_remotecommand",
					"Error in RemoteCommand" },

			{ "searchpanel.morethan", "manual search" },
			{ "searchpanel.Service", "Service" },
			{ "searchpanel.Address", "Address" },
			{ "searchpanel.Certificate", "Certificate" },
			{ "searchpanel.Screen", "Screen" },
			{ "searchpanel.Interface", "Interface" },
			{ "searchpanel.Proxy_User", "Proxy User" },
			{ "searchpanel.Authorized_User", "Authorized User" },
			{ "searchpanel.Admin_User", "Admin User" },
			{ "searchpanel.Jar_Signature", "Jar Signature" },
			{ "searchpanel.Jar_Hash", "Jar Hash" },
			{ "searchpanel.Time", "Time" },
			{ "searchpanel.All", "All" },
			{ "searchpanel.edit__dot__dot__dot_", "Edit ..." },
			{ "searchpanel.rename__dot__dot__dot_", "Rename ..." },
			{ "searchpanel.delete", "Delete ..." },
			{ "searchpanel.delete_hash", "Delete Jar Hash" },
			{ "searchpanel.delete_sig", "Delete Jar Signature" },
			{ "searchpanel.detail", "Detail" },
			{ "searchpanel.type", "Type" },
			{ "searchpanel.results", "Results" },
			{ "searchpanel.screen", "Search on Screen" },
			{ "searchpanel.searchstring", "Search String" },
			{ "searchpanel.search", "Search" },
			{
					"searchpanel.cannotrenamethisitem",
					"This item cannot be rename. Delete this and Add a new one." },
			{ "searchpanel.subtype", "Search Subtype" },
			{ "searchpanel.xxxxxxx", "xxxxxxx" },
			{ "searchpanel.xxxxx", "xxxxx" },
			{ "searchpanel.serif", "Serif" },
			{ "searchpanel.x", "x" },
			{ "searchpanel.found", "found" },
			{ "searchpanel.searchpanel:choiceadd__equals_",
					"SearchPanel:choiceAdd =" },
			{ "searchpanel.deletemsg", "Do you really want to delete this " },
			{ "searchpanel.rename_jar_sig", "Rename Jar Signature" },
			{ "searchpanel.rename_jar_hash", "Rename Jar Hash" },
			{ "searchpanel.renamemsg", "Please enter the new name." },
			{ "searchpanel.rename_proxy_err",
					"Sorry, you can not rename User policy objects." },
			{
					"searchpanel.deleteerrmsg",
					"This object is used by the object in the Error Message below."
							+ "It cannot be deleted untill it is no longer used in the current Policy." },
			{ "searchpanel.deleteerr", "Delete Unsuccessful" },
			{ "searchpanel.renameerr", "Rename Unsuccessful" },
			{ "searchpanel.rename", "Rename " },
			{ "searchpanel.rename_proxy_err",
					" Sorry, Users can not be renamed. " },
			{
					"searchpanel.select_sub-type_of_entry_to_create",
					"Select sub-type of entry to create" },
			{
					"searchpanel.click_to_see_formatted_details_and_edit_selected_entry_in_the_results_field",
					"Click to see formatted details and edit selected entry in the Results field" },
			{
					"searchpanel.click_to_delete_selected_entry_in_the_results_field",
					"Click to delete selected entry in the Results field" },
			{
					"searchpanel.click_to_rename_selected_entry_in_the_results_field",
					"Click to rename selected entry in the Results field" },
			{
					"searchpanel.click_to_retrieve_entries_that_match_the_search_criterion",
					"Click to retrieve entries that match the search criterion" },
			{ "searchpanel.select_search_criterion", "Select search criterion" },
			{ "searchpanel.select_the_type_of_entity",
					"Select the type of entity" },
			{
					"searchpanel.enter_a_string_contained_in_entry_for_search_criterion",
					"Enter a string contained in entry for search criterion" },
			{
					"searchpanel.click_the_down_arrow_to_select_an_entry",
					"Click the down arrow to select an entry" },
			{ "searchpanel.new_single_dot__dot_", "New Single.." },
			{ "searchpanel.new_group_dot__dot_", "New Group.." },
			{ "searchpanel.new_host_dot__dot_", "New Host.." },
			{ "searchpanel.new_range_dot__dot_", "New Range.." },
			{ "searchpanel.new_group_dot__dot_", "New Group.." },
			{ "searchpanel.new_screen_udh_dot__dot_",
					"Generate Screen Certificate.." },
			{ "searchpanel.new_screen_ca_dot__dot_",
					"Load Issued Key Certificate.." },
			{ "searchpanel.new_otherhost_ca_dot__dot_",
					"Load Issued Public Certificate.." },
			{ "searchpanel.new_otherhost_ass_dot__dot_",
					" Associate MKID .." },
			{ "searchpanel.new_dot__dot_", "New.." },
			{ "searchpanel.add_new", "Add New" },
			{ "searchpanel.no_entries", "No Entries" },
			{
					"searchpanel.no_entries_matched_the_criterion_dot__try_again_with_fewer_characters_to_match_dot__leaving_the_search_string_blank_would_search_in_the_selected_category_e_dot_g_all,_single_etc_dot_",
					"No entries matched the criterion.  Leaving the Search String blank would return all entries defined of the selected subtype or local to selected Screen. Selecting All in Search on Screen and Search Subtype Choice with the Search String empty would return all entries defined." },
			{ "searchpanel.ok", "OK" },

			/* ServerCommand.java (E-I) */
			{
					"servercommand.servercommand_was_never_setup",
					"ServerCommand was never setup" }, // $NON-NLS-1$
			{ "servercommand.logout", "Logout" }, // $NON-NLS-1$
			{
					"servercommand.servercommand_with_no_command",
					"ServerCommand with no command" }, // $NON-NLS-1$
			{ "servercommand.endofoutput", "EndOfOutput" },
			// $NON-NLS-1$
			{ "servercommand.endoferror", "EndOfError" }, // $NON-NLS-1$
			{
					"servercommand.command_failed_(status",
					"Command failed (status" }, // $NON-NLS-1$
			{ "servercommand._new_line_error_message",
					"\nError message:" }, // $NON-NLS-1$

			/* serviceApplet.java */
			{ "serviceapplet.service", "Service" }, // $NON-NLS-1$
			{ "serviceapplet.services", "Services" },
			// $NON-NLS-1$
			{ "serviceapplet.members", "Members" }, // $NON-NLS-1$
			{ "serviceapplet.service_type", "Service Type:" },
			// $NON-NLS-1$
			{ "serviceapplet.name", "Name:" }, // $NON-NLS-1$
			{ "serviceapplet.description", "Description:" }, // $NON-NLS-1$
			{ "serviceapplet.screen", "Screen:" }, // $NON-NLS-1$
			{
					"serviceapplet.incorrect_panel_type_new_line_",
					"Incorrect Panel Type\n" }, // $NON-NLS-1$
			{ "serviceapplet.ok", "OK" }, // $NON-NLS-1$
			{ "serviceapplet.cancel", "Cancel" }, // $NON-NLS-1$
			{ "serviceapplet.delete", "Delete..." },
			// $NON-NLS-1$
			{ "serviceapplet.rename", "Rename" }, // $NON-NLS-1$
			{ "serviceapplet.help", "Help..." }, // $NON-NLS-1$
			{ "serviceapplet.error", "Error" }, // $NON-NLS-1$
			{
					"serviceapplet.you_need_to_select/enter_a_service_name_dot_",
					"You need to select/enter a Service name." },
			// $NON-NLS-1$

			{
					"serviceapplet.invalid_servicetypepanel_selected_item",
					"invalid serviceTypePanel selected item" }, // $NON-NLS-1$
			{
					"serviceapplet.service_add/modify_error",
					"Service add/modify error:" }, // $NON-NLS-1$
			{
					"serviceapplet.please_enter_the_new_name_for_this_service_dot_",
					"Please enter the new name for this Service." },
			// $NON-NLS-1$
			{ "serviceapplet.rename_service", "Rename Service" },
			// $NON-NLS-1$
			{
					"serviceapplet.sorry,_this_service_definition_can_not_be_deleted_as_it_is_being_used_in_sunscreen_policies_dot_",
					"Sorry, This service definition can not be deleted as it is being used in SunScreen policies." },
			// $NON-NLS-1$
			{ "serviceapplet.delete_service", "Delete Service" },
			// $NON-NLS-1$
			{ "serviceapplet.do_you_really_want_to_delete_this_service_(",
					"Do you really want to delete this Service (" },
			{ "serviceapplet.no", "No" }, // $NON-NLS-1$
			{ "serviceapplet.rename_error_new_line_",
					"Rename Error\n" }, // $NON-NLS-1$
			{ "serviceapplet.rename_error", "Rename Error" },
			// $NON-NLS-1$
			{ "serviceapplet.delete_error", "Delete Error" },
			// $NON-NLS-1$
			{ "serviceapplet.delete_error_new_line_",
					"Delete Error\n" }, // $NON-NLS-1$

			/* servicePanel.java */
			{ "servicepanel.description", "Description:" }, // $NON-NLS-1$
			{ "servicepanel.service_details", "Service Details" },
			// $NON-NLS-1$

			/* smtpPanel.java (E-I) */
			{ "smtppanel.relay", "Relay:" }, // $NON-NLS-1$

			/* snmpAlert.java (E-I) */
			{ "snmpalert.apply", "Apply" }, // $NON-NLS-1$
			{ "snmpalert.delete", "Delete" }, // $NON-NLS-1$
			{ "snmpalert.help", "Help..." }, // $NON-NLS-1$
			{ "snmpalert.add", "Add" }, // $NON-NLS-1$
			{
					"snmpalert.snmp_timer",
					"SNMP Timer interval (min)" }, // $NON-NLS-1$
			{
					"snmpalert.entername",
					"You need to enter the name or IP Address to Add in Add/Delete (Name/IP Address) field" },
			// $NON-NLS-1$
			{
					"snmpalert.snmp_receivers",
					"SNMP Receivers" }, // $NON-NLS-1$
			{
					"snmpalert.add/delete_(name/ip_address)",
					"Add/Delete (Name/IP address)" }, // $NON-NLS-1$
			{
					"snmpalert.ioexception_in_remotecommand",
					"IOexception in RemoteCOmmand" }, // $NON-NLS-1$

			/* ssinstall.java (E-I) */
			{
					"ssinstall.sunscreen_efs_configuration",
					"SunScreen EFS Configuration" }, // $NON-NLS-1$
			{
					"ssinstall.interrupted_exception",
					"Interrupted Exception" }, // $NON-NLS-1$
			{
					"ssinstall.verify_that_you_have_added_all_the_sunscreen",
					"Verify that you have added all the SunScreen" }, // $NON-NLS-1$
			{
					"ssinstall.and_skip_packages_and_rebooted_the_machine",
					"and SKIP Packages and REBOOTED the machine" }, // $NON-NLS-1$
			{
					"ssinstall.checking_packages_dot__dot__dot_please_wait_dot_",
					"Checking Packages...Please Wait." }, // $NON-NLS-1$
			{
					"ssinstall.error_in_executing_'chkpkg'",
					"Error in executing 'chkpkg'" }, // $NON-NLS-1$
			{
					"ssinstall.choose_the_level_of_security",
					"Choose the level of Security" }, // $NON-NLS-1$
			{ "ssinstall.restrictive", "Restrictive" }, // $NON-NLS-1$
			{ "ssinstall.secure", "Secure" }, // $NON-NLS-1$
			{ "ssinstall.permissive", "Permissive" }, // $NON-NLS-1$
			{
					"ssinstall.you_are_missing_packages",
					"You are missing Packages" }, // $NON-NLS-1$
			{ "ssinstall.remote", "Remote" }, // $NON-NLS-1$
			{
					"ssinstall.choose_certificate_type",
					"Choose certificate type" }, // $NON-NLS-1$
			{ "ssinstall.local", "Local" }, // $NON-NLS-1$
			{
					"ssinstall.local_administration_does_not_require_a_certificate",
					"Local Administration does not require a certificate" }, // $NON-NLS-1$
			{ "ssinstall.is_required", "is required" }, // $NON-NLS-1$
			{ "ssinstall.not_required", "Not required" }, // $NON-NLS-1$
			{
					"ssinstall.compile_initial_configuration_with_these_values",
					"Compile Initial Configuration with these values" }, // $NON-NLS-1$
			{
					"ssinstall.enter_name/hash_of_the_admin_station's_unsigned",
					"Enter name/hash of the admin station's  unsigned" }, // $NON-NLS-1$
			{
					"ssinstall.diffie-hellman_key_certificate_without_leading_0x",
					"Diffie-Hellman key certificate without leading 0x" }, // $NON-NLS-1$
			{
					"ssinstall.insert_the_screen's_key_&_certificate_diskette",
					"Insert the Screen's Key & Certificate diskette" }, // $NON-NLS-1$
			{
					"ssinstall.into_the_floppy_drive_dot_",
					"into the floppy drive." }, // $NON-NLS-1$
			{
					"ssinstall.installing_local_keys_dot__dot__dot_please_wait_dot_",
					"Installing Local keys...Please Wait." }, // $NON-NLS-1$
			{
					"ssinstall.there_was_an_error_installing_the_local_certificate",
					"There was an error installing the local certificate" }, // $NON-NLS-1$
			{
					"ssinstall.error_in_'ca_local'_new_line_",
					"Error in 'ca_local'\n" }, // $NON-NLS-1$
			{
					"ssinstall.insert_the_administration_station's_public_certificate",
					"Insert the Administration Station's Public Certificate" }, // $NON-NLS-1$
			{
					"ssinstall.diskette_into_the_floppy_drive_dot_",
					"diskette into the floppy drive." }, // $NON-NLS-1$
			{
					"ssinstall.installing_admin_keys_dot__dot__dot_please_wait_dot_",
					"Installing Admin keys...Please Wait." }, // $NON-NLS-1$
			{ "ssinstall.admin_cert", "ADMIN_CERT" }, // $NON-NLS-1$
			{
					"ssinstall.error_in_executing_'ca_admin'",
					"Error in executing 'ca_admin'" }, // $NON-NLS-1$
			{
					"ssinstall.verify_certificates_have_been_installed_dot_",
					"Verify certificates have been installed." }, // $NON-NLS-1$
			{
					"ssinstall.check_for_messages_in_the_message_window",
					"Check for messages in the message window" }, // $NON-NLS-1$
			{
					"ssinstall.generating_keys_dot__dot__dot_please_wait_dot_",
					"Generating keys...Please Wait." }, // $NON-NLS-1$
			{
					"ssinstall.the_screen's_certificate_id_is",
					"The Screen's certificate ID is" }, // $NON-NLS-1$
			{
					"ssinstall.the_administrator's_certificate_id_is",
					"The Administrator's certificate ID is" }, // $NON-NLS-1$
			{
					"ssinstall.error_in_executing_'udh'",
					"Error in executing 'udh'" }, // $NON-NLS-1$
			{ "ssinstall.off", "OFF" }, // $NON-NLS-1$
			{
					"ssinstall.name_service_will_not_be_used_at_this_security_level",
					"Name service will not be used at this Security level" }, // $NON-NLS-1$
			{
					"ssinstall.the_naming_service_found_is",
					"The naming service found is" }, // $NON-NLS-1$

			{
					"ssinstall.is_this_correct?",
					"Is this correct?" }, // $NON-NLS-1$
			{ "ssinstall.no", "No" }, // $NON-NLS-1$
			{
					"ssinstall.name_service_was_not_found_dot__select_a_name_service",
					"Name Service was not found. Select a Name Service" }, // $NON-NLS-1$
			{ "ssinstall.nis", "NIS" }, // $NON-NLS-1$
			{ "ssinstall.dns", "DNS" }, // $NON-NLS-1$
			{ "ssinstall.nis_and_dns", "NIS and DNS" }, // $NON-NLS-1$
			{
					"ssinstall.error_in_executing_'nameserv'",
					"Error in executing 'nameserv'" }, // $NON-NLS-1$
			{
					"ssinstall.choose_whether_you_would_administer_sunscreen",
					"Choose whether you would administer SunScreen" }, // $NON-NLS-1$
			{
					"ssinstall.locally_or_remotely",
					"Locally or Remotely" }, // $NON-NLS-1$
			{
					"ssinstall.select_a_name_service",
					"Select a Name Service" }, // $NON-NLS-1$
			{
					"ssinstall.choose_how_you_will_administer_sunscreen",
					"Choose how you will administer SunScreen" }, // $NON-NLS-1$
			{
					"ssinstall.compiling_initial_configuration_with_these_values",
					"Compiling Initial Configuration with these values" }, // $NON-NLS-1$
			{
					"ssinstall.compiling_dot__dot__dot_please_wait_dot_",
					"Compiling...Please Wait." }, // $NON-NLS-1$
			{
					"ssinstall.reboot_machine_for_changes_to_take_effect",
					"Reboot machine for changes to take effect" }, // $NON-NLS-1$
			{
					"ssinstall.error_in_executing_'local'",
					"Error in executing 'local'" }, // $NON-NLS-1$
			{
					"ssinstall.done_compiling_dot_",
					"Done Compiling." }, // $NON-NLS-1$
			{
					"ssinstall.read_/etc/opt/sunwicg/sunscreen/adminsetup_dot_readme",
					"Read /etc/opt/SUNWicg/SunScreen/AdminSetup.readme" }, // $NON-NLS-1$
			{
					"ssinstall.file_for_setting_up_the_admin_station_dot_",
					"file for setting up the Admin station." }, // $NON-NLS-1$
			{
					"ssinstall.reboot_this_machine_for_changes_to_take_effect",
					"Reboot this machine for changes to take effect" }, // $NON-NLS-1$
			{
					"ssinstall.error_in_executing_'remote'",
					"Error in executing 'remote'" }, // $NON-NLS-1$
			{
					"ssinstall.read_messages_to_verify_setup_completed_successfully_dot_",
					"Read messages to verify setup completed successfully." }, // $NON-NLS-1$
			{
					"ssinstall.please_check_if_the_client_is_authorized_to_display_here",
					"Please check if the client is authorized to display here" }, // $NON-NLS-1$
			{
					"ssinstall.exiting_dot__dot__dot_",
					"Exiting..." }, // $NON-NLS-1$
			{
					"ssinstall.configuration_steps",
					"Configuration Steps" }, // $NON-NLS-1$
			{
					"ssinstall.1_dot__verify_installed_packages",
					"1. Verify Installed Packages" }, // $NON-NLS-1$
			{
					"ssinstall.4_dot__admin:_local/remote",
					"4. Admin: Local/Remote" }, // $NON-NLS-1$
			{
					"ssinstall.5_dot__certificate_information",
					"5. Certificate Information" }, // $NON-NLS-1$
			{
					"ssinstall.2_dot__security_level_selection",
					"2. Security Level Selection" }, // $NON-NLS-1$
			{
					"ssinstall.3_dot__naming_service_selection",
					"3. Naming Service Selection" }, // $NON-NLS-1$
			{
					"ssinstall.6_dot__compile_the_configuration",
					"6. Compile the Configuration" }, // $NON-NLS-1$
			{
					"ssinstall.click_next_to_continue_or_click_restart_to_cancel",
					"Click Next to continue or click Restart to cancel" }, // $NON-NLS-1$
			{
					"ssinstall.\tall_selections_and_start_over_dot_",
					"all selections and start over." }, // $NON-NLS-1$
			{ "ssinstall.-_done", "- Done" }, // $NON-NLS-1$
			{ "ssinstall.next", "Next" }, // $NON-NLS-1$
			{ "ssinstall.ok", "OK" }, // $NON-NLS-1$
			{ "ssinstall.exit", "Exit" }, // $NON-NLS-1$
			{ "ssinstall.continue", "Continue" }, // $NON-NLS-1$
			{ "ssinstall.restart", "Restart" }, // $NON-NLS-1$

			/* stats.java (E-I) */
			{ "stats.skip_key_management_parameters",
					"SKIP key management parameters:" }, // $NON-NLS-1$
			{
					"stats.skip_key_statistics",
					"SKIP key statistics:" }, // $NON-NLS-1$
			{
					"stats.skip_header_statistics",
					"SKIP header statistics:" }, // $NON-NLS-1$
			{
					"stats.stats:error:while_reading_data",
					"Stats:Error:while reading Data:" }, // $NON-NLS-1$
			{
					"stats.interface_address_inputs_outputs_passes_logs_alerts_drops_allocbfail_nocanputs_badpackets",
					"Interface  Address              Inputs    Outputs     Passes       Logs     Alerts      Drops AllocbFail  NoCanPuts BadPackets" }, // $NON-NLS-1$

			/* sunScreenApplet.java (E-I) */
			{ "sunscreenapplet.activate", "Activate" }, // $NON-NLS-1$
			{ "sunscreenapplet.backup", "Backup" }, // $NON-NLS-1$
			{ "sunscreenapplet.restore", "Restore" }, // $NON-NLS-1$
			{
					"sunscreenapplet.you_have_unsaved_changes!",
					"You have UNSAVED changes!" }, // $NON-NLS-1$
			{
					"sunscreenapplet.press_save_to_keep_changes",
					"Press Save to keep changes" }, // $NON-NLS-1$
			{
					"sunscreenapplet.press_undo_to_revert_changes",
					"Press Undo to revert changes" }, // $NON-NLS-1$
			{ "sunscreenapplet.ok", "OK" }, // $NON-NLS-1$
			{
					"sunscreenapplet.unsaved_changes",
					"Unsaved Changes" }, // $NON-NLS-1$
			{
					"sunscreenapplet.lock_status_error",
					"lock status error " }, // $NON-NLS-1$
			{ "sunscreenapplet.logout_error", "Logout error " },
			// $NON-NLS-1$
			{
					"sunscreenapplet.an_error_occurred_in_logout",
					"An error occurred in logout: " }, // $NON-NLS-1$
			{ "sunscreenapplet.commit_error", "Commit error " },
			// $NON-NLS-1$
			{ "sunscreenapplet.save", "Save" }, // $NON-NLS-1$
			{ "sunscreenapplet.reset_error", "Reset error " },
			// $NON-NLS-1$
			{ "sunscreenapplet.undo", "Undo" }, // $NON-NLS-1$
			{
					"sunscreenapplet.an_error_occurred_in_undo",
					"An error occurred in Undo: " }, // $NON-NLS-1$
			{ "sunscreenapplet.malformed_url", "Malformed URL" },
			// $NON-NLS-1$

			{
					"sunscreenframe.interrupted_exception",
					"Interrupted Exception" }, // $NON-NLS-1$
			{
					"sunscreenframe.malformedurlexception",
					"MalformedURLException" }, // $NON-NLS-1$

			/* tabPanel.java (E-I) */
			{ "tabpanel.select__double_quote_", "Select \"" }, // $NON-NLS-1$
			{ "tabpanel._double_quote__card", "\" card" }, // $NON-NLS-1$

			/* telnetPanel.java (E-I) */
			{ "telnetpanel.proxy_users", "PROXY USERS:" }, // $NON-NLS-1$

			/* timeFrame.java */
			{
					"timeframe.emptynamefield",
					"You must enter a name for the time period" },
			{ "timeframe.error", "Error in Time Object" },
			{
					"timeframe.errorlong",
					"You cannot select minutes other than 00 when choosing hour to be 24" },
			{
					"timeframe.errorlong1",
					"Start time cannot be greater than End time" },
			{ "timeframe.time", "Time" },
			{ "timeframe.name", "Name:" },
			{ "timeframe.description", "Description:" },
			{ "timeframe.ok", "OK" },
			{ "timeframe.cancel", "Cancel" },
			{ "timeframe.help", "Help..." },
			{ "timeframe.screen", "Screen:" },
			{ "timeframe.all", "All" },
			{ "timeframe.error_in_editor_command",
					"Error in Editor Command" },

			/* timeTable.java (E-I) */
			{ "timetable.day", "Day" }, // $NON-NLS-1$
			{ "timetable.start", "      Start" }, // $NON-NLS-1$
			{ "timetable.time", "Time" }, // $NON-NLS-1$,
			{ "timetable.end", "        End" }, // $NON-NLS-1$
			{ "timetable.add_row", "Add Row" }, // $NON-NLS-1$
			{ "timetable.delete", "Delete..." }, // $NON-NLS-1$

			/* userApplet.java (E-I) */
			{ "userapplet.user", "Proxy User" }, // $NON-NLS-1$
			{ "userapplet.name", "Name:" }, // $NON-NLS-1$
			{ "userapplet.description", "Description:" }, // $NON-NLS-1$
			{ "userapplet.user_enabled", "User Enabled:" },
			// $NON-NLS-1$
			{
					"userapplet.authorized_user_name",
					"Authorized User Name:" }, // $NON-NLS-1$
			{ "userapplet.proxy_user_group",
					"Proxy User Group:" }, // $NON-NLS-1$
			{ "userapplet.backend_user_name",
					"Backend User Name:" }, // $NON-NLS-1$
			{ "userapplet.proxy_users", "Proxy Users" }, // $NON-NLS-1$
			{ "userapplet.member_users", "Member Users" }, // $NON-NLS-1$
			{ "userapplet.ok", "OK" }, // $NON-NLS-1$
			{ "userapplet.cancel", "Cancel" }, // $NON-NLS-1$
			{ "userapplet.delete", "Delete ..." }, // $NON-NLS-1$
			{
					"userapplet.error",
					"An error occurred." }, // $NON-NLS-1$
			{ "userapplet.help", "Help..." }, // $NON-NLS-1$
			{
					"userapplet.invalid_type_in_filllist",
					"Invalid type in fillList" }, // $NON-NLS-1$
			{
					"userapplet.proxyuser_add/modify_error",
					"ProxyUser add/modify error " }, // $NON-NLS-1$
			{
					"userapplet.userapplet-action()_you_need_to_select/enter_a_user_name_dot_",
					"UserApplet-action()- You need to select/enter a User name." },
			// $NON-NLS-1$
			{
					"userapplet.an_error_occurred_you_need_to_select/enter_a_user_name_dot_",
					"An Error occurred. You need to select/enter a User name. " },
			// $NON-NLS-1$

			/* vpnnew.java (E-I) */
			{ "vpnnew.vpn_definition", "VPN Definition" }, // $NON-NLS-1$
			{ "vpnnew.description", "Description" }, // $NON-NLS-1$
			{ "vpnnew.certificate", "Certificate" }, // $NON-NLS-1$
			{ "vpnnew.name", "Name" }, // $NON-NLS-1$
			{ "vpnnew.address", "Address" }, // $NON-NLS-1$
			{ "vpnnew.ruleindex", "Rule Index" }, // $NON-NLS-1$
			{ "vpnnew.key_algorithm", "KEY Algorithm" }, // $NON-NLS-1$
			{ "vpnnew.data_algorithm", "Data Algorithm" }, // $NON-NLS-1$
			{ "vpnnew.mac_algorithm", "MAC Algorithm" }, // $NON-NLS-1$
			{ "vpnnew.compression_algorithm",
					"Compression Algorithm" }, // $NON-NLS-1$
			{ "vpnnew.tunnel_address", "Tunnel Address" },
			// $NON-NLS-1$
			{ "vpnnew.ok", "OK" }, // $NON-NLS-1$
			{ "vpnnew.cancel", "Cancel" }, // $NON-NLS-1$
			{ "vpnnew.please_enter_a_name", "Please enter a name." },
			// $NON-NLS-1$
			{ "vpnnew.notneeded", "Notneeded" }, // $NON-NLS-1$
			{
					"vpnnew.an_error_occurred_in_adding_the_vpn_rule:_new_line_",
					"An error occurred in adding the VPN Rule:\n" },
			// $NON-NLS-1$
			{ "vpnnew.add_vpn_rule", "Add VPN Rule" }, // $NON-NLS-1$

			/* vpnNode.java (E-I) */
			{ "vpnnode.move", "Move..." }, // $NON-NLS-1$
			{ "vpnnode.renamemsg", "Rename VPNNode..." },
			// $NON-NLS-1$
			{ "vpnnode.rename", "Rename..." }, // $NON-NLS-1$
			{ "vpnnode.static", "STATIC" }, // $NON-NLS-1$
			{ "vpnnode.dynamic", "DYNAMIC" }, // $NON-NLS-1$
			{ "vpnnode.num", "Rule Index" }, // $NON-NLS-1$,
			{ "vpnnode.name", "Name" }, // $NON-NLS-1$
			{ "vpnnode.certificate", "Certificate" }, // $NON-NLS-1$
			{ "vpnnode.address", "Address" }, // $NON-NLS-1$
			{ "vpnnode.key_algorithm",
					"Key Algorithm" }, // $NON-NLS-1$
			{ "vpnnode.data_algorithm",
					"Data Algorithm" }, // $NON-NLS-1$
			{ "vpnnode.mac_algorithm", "MAC Algorithm" }, // $NON-NLS-1$
			{ "vpnnode.compression_algorithm",
					"Compression Algorithm" }, // $NON-NLS-1$
			{ "vpnnode.tunnel_address", "Tunnel Address" },
			// $NON-NLS-1$
			{ "vpnnode.description", "Description" }, // $NON-NLS-1$
			{ "vpnnode.add_new_dot__dot__dot_", "Add New..." },
			// $NON-NLS-1$
			{ "vpnnode.edit_dot__dot__dot_", "Edit..." }, // $NON-NLS-1$,
			{ "vpnnode.delete", "Delete ..." }, // $NON-NLS-1$
			{ "vpnnode.help", "Help..." }, // $NON-NLS-1$
			{
					"vpnnode.click_to_add_a_new_definition_for_virtual_private_network",
					"click to add a new definition  for Virtual Private Network" },
			// $NON-NLS-1$
			{
					"vpnnode.click_to_edit_the_selected_definition_of_virtual_private_network",
					"click to edit the selected definition  of Virtual Private Network" },
			// $NON-NLS-1$
			{
					"vpnnode.click_to_delete_the_selected_definition_of_virtual_private_network",
					"click to delete the selected definition  of Virtual Private Network" },
			// $NON-NLS-1$
			{
					"vpnnode.do_you_really_want_to_delete_this_address_translation?",
					"Do you really want to delete this Address Translation? " },
			// $NON-NLS-1$
			{ "vpnnode.yes", "Yes" }, // $NON-NLS-1$
			{ "vpnnode.no", "No" }, // $NON-NLS-1$
			{ "vpnnode.ok", "OK" }, // $NON-NLS-1$
			{ "vpnnode.cancel", "Cancel" }, // $NON-NLS-1$
			{ "vpnnode.delete_vpnnode",
					"Delete VPNNode..." }, // $NON-NLS-1$
			{ "vpnnode.move_rule", "Move VPNNode" }, // $NON-NLS-1$
			{ "vpnnode.from_rule_index",
					"From Rule Index:" }, // $NON-NLS-1$
			{ "vpnnode.to_rule_index", "To Rule Index:" },
			// $NON-NLS-1$
			{
					"vpnnode.do_you_really_want_to_delete_this_vpn_definition?",
					"Do you really want to delete this VPN definition?" },
			// $NON-NLS-1$

			/* welcomeApplet.java (E-I) */
			{ "welcomeapplet.locked_by_user", "Locked By User: " },
			// $NON-NLS-1$
			{ "welcomeapplet.logged_in_from", "Logged In From: " },
			// $NON-NLS-1$
			{ "welcomeapplet.retry", "Retry" }, // $NON-NLS-1$
			{ "welcomeapplet.busy", "busy:" }, // $NON-NLS-1$
			{
					"welcomeapplet.user_name_is",
					"USER_NAME_IS" }, // $NON-NLS-1$

			{ "welcomeapplet.failed", "failed" }, // $NON-NLS-1$

			{
					"welcomeapplet.malformed_url",
					"Malformed URL" }, // $NON-NLS-1$

			/* associate.java */
			{ "associatepanel.certificate_type", "Certificate Type:" },
			{ "associatepanel.self-generated_udh", "Self-generated UDH" },
			{ "associatepanel.issued_x_dot_509_ipv4_key_id_(nsid_1)",
					"Issued X.509 IPv4 Key ID (NSID 1)" },
			{ "associatepanel.issued_x_dot_509_no_key_id_(nsid_0)",
					"Issued X.509 No Key ID (NSID 0)" },
			{ "associatepanel.certificate_id", "Certificate ID:" },

			/* difHelPanel.java */
			{ "difhelpanel.certificate_type", "Certificate Type:" },
			{ "difhelpanel.self-generated_udh", "Self-Generated UDH" },
			{ "difhelpanel.certificate_id", "Certificate ID:" },
			{ "difhelpanel.highest_available", "Highest available" },
			{ "difhelpanel.us_and_canada_(4096)", "US and Canada (4096)" },
			{ "difhelpanel.us_and_canada_(3072)", "US and Canada (3072)" },
			{ "difhelpanel.us_and_canada_(2048)", "US and Canada (2048)" },
			{ "difhelpanel.export_controlled_(1024)", "Global (1024)" },
			{ "difhelpanel.global_(512)", "Global (512)" },
			{ "difhelpanel.generate_new_certificate", "Generate New Certificate" },

			/* groupPanel.java */
			{ "grouppanel.available_certificates", "Available Certificates" },
			{ "grouppanel.group_members", "Group Members" },
			{ "grouppanel.certificate", "CERTIFICATE" },

			/* jarHashPanel.java */
			{ "jarhashpanel.jar_hash", "Jar Hash" },
			{ "jarhashpanel.an_error_occurred:_the_master_key_id_needs_32_characters_dot_",
					"An Error occurred: The Master Key ID needs 32 characters. " },

			/* jarSigPanel.java */
			{ "jarsigpanel.jar_signature", "Jar Signature" },
			{ "jarsigpanel.certificate_name", "Name" },
			{ "jarsigpanel.load_jar_certificate", "Load Jar Certificate" },
			{ "jarsigpanel.master_key_id", "Master Key ID " },
			{ "jarsigpanel.rename", "Rename" },
			{ "jarsigpanel.ok", "OK" },
			{ "jarsigpanel.delete", "Delete..." },
			{ "jarsigpanel.cancel", "Cancel" },
			{ "jarsigpanel.help", "Help..." },
			{
					"jarsigpanel.jarsigpanel:action():_you_need_to_select/enter_a_jar_signature_name_dot_",
					"JarSigPanel:action(): You need to select/enter a JAR Signature name." },
			{
					"jarsigpanel.an_error_occurred:_you_need_to_select/enter_a_jar_signature_name_dot_",
					"An Error occurred: You need to select/enter a JAR Signature name. " },
			{ "jarsigpanel.error", "Error" },
			{ "jarsigpanel.add", "add" },
			{ "jarsigpanel.please_enter_the_new_name_for_this_address_dot_",
					"Please enter the new name for this address. " },
			{ "jarsigpanel.rename_jar_signature", "Rename Jar Signature" },
			{ "jarsigpanel.select_certificate_file",
					"Select Certificate File" },
			{ "jarsigpanel.error:_ss_jar_sig:_entry_not_renamed",
					"Error: ss_jar_sig: entry not renamed" },
			{ "jarsigpanel.error:_ss_jar_hash:_entry_not_renamed",
					"Error: ss_jar_hash: entry not renamed" },
			/* otherPanel.java */
			{ "otherpanel.certificate_type", "Certificate Type:" },
			{ "otherpanel.issued", "Issued" },
			{ "otherpanel.certificate_id", "Certificate ID:" },
			{ "otherpanel.load_certificate", "Load Certificate" },

			/* RegistryApplet.java */
			{ "registryapplet.certificate", "Certificate" },
			{ "registryapplet.all", "All" },
			{ "registryapplet.none", "None" },
			{ "registryapplet.name", " Name:" },
			{ "registryapplet.description", "Description:" },
			{ "registryapplet.screen", "Screen:" },
			{ "registryapplet.local", "Installed On:" },
			{ "registryapplet.cancel", "Cancel" },
			{ "registryapplet.ok", "OK" },
			{ "registryapplet.help", "Help..." },

			{ "registryapplet.size", "size:" },
			{ "registryapplet.reading_certificate_list",
					"reading certificate list: " },
			{ "registryapplet.error_listing", "Error Listing" },
			{ "registryapplet.single", "SINGLE" },
			{ "registryapplet.group", "GROUP" },
			{ "registryapplet.error", "Error" },
			{ "registryapplet.you_need_to_select/enter_a_certificate_name_dot_",
					"You need to select/enter a Certificate name." },

			{ "registryapplet.applying_for_admin_host_load_key",
					"Applying for Admin Host Load Key" },
			{ "registryapplet.error", "Error: " },
			{ "registryapplet.messages", "Messages" },
			{ "registryapplet.screen", "screen" },
			{ "registryapplet.self-", "Self-" },
			{ "registryapplet.comment", " COMMENT " },
			{ "registryapplet.keygen_error", "Keygen error: " },
			{ "registryapplet.slot", "slot" },
			{ "registryapplet.name_equals_", "name=" },
			{ "registryapplet.select_a__dot_crt_file",
					"Select a .crt File" },
			{ "registryapplet.dir_found", "Dir found " },
			{ "registryapplet.crt", "crt" },
			{ "registryapplet.copying_certificate_file",
					"Copying certificate file: " },
			{ "registryapplet.subject_name", "Subject Name:" },
			{ "registryapplet.cn_equals_", "CN=" },
			{ "registryapplet.mkid__equals_", "MKID = " },
			{ "registryapplet.skipdb_add_error", "skipdb add error: " },
			{ "registryapplet.certificate_add_error",
					"certificate add error: " },
			{ "registryapplet.copy_key_error", "copy_key error: " },
			{
					"registryapplet.error_cleans_certs_temp_directory:/etc/opt/sunwicg/sunscreen/tmpcerts",
					"Error cleans certs Temp directory:/etc/opt/SUNWicg/SunScreen/tmpcerts: " },
			{ "registryapplet.certificate_delete_error",
					"certificate delete error: " },
			{ "registryapplet.referlist_error", "referlist error: " },

			/* ButtonHandler.java */
			{ "buttonhandler.m", "M" },
			{ "buttonhandler.you_have_specified_an_incorrect_date_or_time_dot_",
					"You have specified an incorrect date or time." },
			{
					"buttonhandler.either_the_value_is_invalid,_or_it_does_not_match",
					"Either the value is invalid, or it does not match" },
			{ "buttonhandler.the_required_format_dot__please_use_the_format",
					"the required format.  Please use the format" },
			{ "buttonhandler.indicated_in_the_reference_time_entry_field_dot_",
					"indicated in the reference time entry field." },
			{ "buttonhandler.ok", "OK" },
			{ "buttonhandler.date_format_error", "Date format error" },
			{ "buttonhandler.buttonhandler_dot_applyusersettings():",
					"ButtonHandler.applyUserSettings(): " },
			{ "buttonhandler.currently_you_do_not_have_permission_to_perform",
					"Currently you do not have permission to perform " },
			{ "buttonhandler.this_operation_dot__users_with_access_level__double_quote_all_double_quote_",
					"this operation.  Users with access level  \"ALL\" " },
			{ "buttonhandler.can_perform_this_operation_by_clicking_the",
					"can perform this operation by clicking the " },
			{ "buttonhandler._double_quote_edit_double_quote__button_on_the_left_hand_side_button_panel_dot_",
					"\"Edit\" button on the left hand side button panel." },
			{ "buttonhandler.permission_error", "Permission Error" },
			{ "buttonhandler.buttonhandler_dot_getactiveuser():",
					"ButtonHandler.getActiveUser(): " },
			{ "buttonhandler.save_log_file", "Save Log File" },
			{ "buttonhandler.you_do_not_have_permission_to_write_this_file_dot_",
					"You do not have permission to write this file." },
			{ "buttonhandler.saving_log_file_data_dot__dot__dot_",
					"Saving log file data..." },
			{ "buttonhandler.save_of_log_file_data_complete_dot_",
					"Save of log file data complete." },
			{ "buttonhandler.saving_and_clearing_log_file_dot__dot__dot_",
					"Saving and clearing log file..." },
			{ "buttonhandler.save_and_clear_of_log_file_data_complete_dot_",
					"Save and clear of log file data complete." },
			{ "buttonhandler.file_dialog", "File Dialog" },
			{ "buttonhandler.buttonhandler_dot_savelogfile():",
					"ButtonHandler.saveLogFile(): " },
			{ "buttonhandler.buttonhandler_dot_clearlogfile():",
					"ButtonHandler.clearLogFile(): " },
			{ "buttonhandler.buttonhandler_dot_saveclearlogfile():",
					"ButtonHandler.saveClearLogFile(): " },
			{
					"buttonhandler.buttonhandler_dot_mouseclicked():_unknown_event_source_dot_",
					"ButtonHandler.mouseClicked(): Unknown event source." },
			{
					"buttonhandler.activate_all_user_specified_settings_now_and_fetch_records_dot_",
					"Activate all user specified settings now and fetch records." },
			{
					"buttonhandler.restore_all_operational_settings_for_this_mode_to_their",
					"Restore all operational settings for this mode to their " },
			{ "buttonhandler.default_values_dot_", "default values." },
			{
					"buttonhandler.cancel_all_user_specified_settings_that_have_not_yet",
					"Cancel all user specified settings that have not yet " },
			{ "buttonhandler.been_applied,_and_show_the_active_settings_dot_",
					"been applied, and show the active settings." },
			{
					"buttonhandler.save_the_full_contents_of_the_sunscreen_efs_log_data_to_a",
					"Save the full contents of the SunScreen EFS log to a " },
			{ "buttonhandler.user_specified_file_dot_",
					"user specified file." },
			{
					"buttonhandler.display_the_contents_of_a_previously_saved_log_file_dot_",
					"Display the contents of a previously saved log file." },
			{
					"buttonhandler.clear_the_contents_of_the_sunscreen_efs_log_file_dot_",
					"Clear the contents of the SunScreen EFS log file." },
			{
					"buttonhandler.save_and_clear_the_contents_of_the_sunscreen_efs_log_file_dot_",
					"Save and clear the contents of the SunScreen EFS log file." },
			{ "buttonhandler.display_help_for_this_applet_dot_",
					"Display help for this applet." },
			{ "buttonhandler.add_filter",
					"Adds the selected options in this row to the current filter definition" },

			/* HistoricalState.java */
			{ "historicalstate.m", "M" },
			{
					"historicalstate.you_have_specified_an_incorrect_date_or_time_dot_",
					"You have specified an incorrect date or time." },
			{
					"historicalstate.either_the_value_is_invalid,_or_it_does_not_match",
					"Either the value is invalid, or it does not match" },
			{
					"historicalstate.the_required_format_dot__please_use_the_format",
					"the required format.  Please use the format" },
			{ "historicalstate.ok", "OK" },
			{ "historicalstate.date_format_error", "Date format error" },
			{ "historicalstate.historicalstate_dot_applyusersettings():",
					"HistoricalState.applyUserSettings(): " },

			/* LogBrowserApplet.java */
			{ "logbrowserapplet.sunscreen_log_browser",
					"SunScreen Log Browser" },
			{ "logbrowserapplet.mm_dd_yyyy_hh_ss", "MM/dd/yyyy HH:mm:ss" },
			{ "logbrowserapplet.retrieval_mode", "Retrieval Mode and Filters" },
			{ "logbrowserapplet.historical_dot__dot__dot_",
					" Historical..." },
			{ "logbrowserapplet.reference_time", "Reference Time:" },
			{ "logbrowserapplet.real_time_dot__dot__dot_",
					" Real Time..." },
			{ "logbrowserapplet.poll_interval", "Poll Interval: " },
			{ "logbrowserapplet.seconds", "seconds" },
			{ "logbrowserapplet.server_log_information",
					"Server Log Information" },
			{ "logbrowserapplet.server_name", "Server Name:" },
			{ "logbrowserapplet.last_cleared", "Last Cleared:" },
			{ "logbrowserapplet.log_file_size",
					"Log current size (bytes): " },
			{ "logbrowserapplet.logbrowserapplet_dot_init():",
					"LogBrowserApplet.init(): " },
			{ "logbrowserapplet.can't_get_log_file_size_dot_",
					"can't get log file size." },
			{ "logbrowserapplet.unknown", "unknown" },
			{ "logbrowserapplet.fetchmorerecords", "Fetch More Records" },
			{ "logbrowserapplet.log_max_file_size",
					"Log maximum size (bytes):" },
			{ "logbrowserapplet.Log_loss", "Log loss count (records):" },
			{ "logbrowserapplet.contructnewfilter", "Filter Keywords" },
			{ "logbrowserapplet.addkeyword", "Add to Current Filter" },
			{ "logbrowserapplet.cleared_by", "Cleared by: " },
			{ "logbrowserapplet.level", "Level" },
			{ "logbrowserapplet.addr", "Address(es)" },
			{ "logbrowserapplet.reasonordetails", "Reason / Details" },
			{ "logbrowserapplet.time", "Time" },
			{ "logbrowserapplet.service", "Service" },
			{ "logbrowserapplet.source", "Source" },
			{ "logbrowserapplet.destination", "Destination" },
			{ "logbrowserapplet.iface", "Iface" },
			{ "logbrowserapplet.reason", "Reason" },
			{ "logbrowserapplet.duration", "Duration" },
			{ "logbrowserapplet.packets", "Packets" },
			{ "logbrowserapplet.bytes", "Bytes" },
			{ "logbrowserapplet.apply", "Apply" },
			{ "logbrowserapplet.cancel", "Cancel" },
			{ "logbrowserapplet.defaults", "Defaults" },
			{ "logbrowserapplet.save_log", "Save Log" },
			{ "logbrowserapplet.clear_log", "Clear Log" },
			{ "logbrowserapplet.save/clear_log", "Save/Clear Log" },
			{ "logbrowserapplet.help", "Help..." },
			{ "logbrowserapplet.retrieval", "Retrieval Settings" },
			{ "logbrowserapplet.information", "Information" },
			{ "logbrowserapplet.currentfilters", "Current Filter:" },
			{ "logbrowserapplet.filters", "Filter Management" },
			{ "logbrowserapplet.retrievallong",
					"Select this tab to change the Retrieval Settings" },
			{ "logbrowserapplet.informationlong",
					"Select this tab to" },
			{ "logbrowserapplet.filterslong",
					"Select this tab to create or edit Log Retrieval Filters" },
			{ "logbrowserapplet.log_browser", "Log Browser" },

			/* LogBrowserView.java */
			{ "logbrowserview.<unknown>", "<unknown>" },

			/* LogSaver.java */
			{ "logsaver.saving_log_file_data_dot__dot__dot_",
					"Saving log file data..." },
			{ "logsaver.save_of_log_file_data_complete_dot_",
					"Save of log file data complete." },
			{ "logsaver.save_and_clear_of_log_file_data_complete_dot_",
					"Save and clear of log file data complete." },

			/* LogText.java */
			{ "logtext.passed_packet_logged", "Passed packet logged" },
			{ "logtext.denied_or_no_pass_rule_found",
					"Denied or no pass rule found" },
			{ "logtext.no_connection", "No connection" },
			{ "logtext.out_of_memory", "Out of memory" },
			{ "logtext.too_many_connections", "Too many connections" },
			{ "logtext.invalid_port", "Invalid port" },
			{ "logtext.bad_format", "Bad format" },
			{ "logtext.bad_direction", "Bad direction" },
			{ "logtext.too_many_responses", "Too many responses" },
			{ "logtext.too_short", "Too short" },
			{ "logtext.bad_protocol", "Bad protocol" },
			{ "logtext.no_port_map", "No port map" },
			{ "logtext.bad_port_map", "Bad port map" },
			{ "logtext.nis_protocol_error", "NIS protocol error" },
			{ "logtext.bad_interface", "Bad interface" },
			{ "logtext.bad_policy", "Bad policy" },
			{ "logtext.bad_identity", "Bad identity" },
			{ "logtext.bad_source_address", "Bad source address" },
			{ "logtext.stale_policy", "Stale policy" },
			{ "logtext.fragment_too_big", "Fragment too big" },
			{ "logtext.fragment_overlap", "Fragment overlap" },
			{ "logtext.source_cert_not_in_group", "Source cert not in group" },
			{ "logtext.cert_not_in_rule", "Cert not in rule" },
			{ "logtext.attempt_to_encrypt_decrypted_pkt",
					"Attempt to encrypt decrypted pkt" },
			{ "logtext.no_state_associated_with_policy",
					"No state associated with policy" },
			{ "logtext.stale_skip_policy", "Stale SKIP policy" },
			{ "logtext.tcp_session", "TCP session" },
			{ "logtext.udp_session", "UDP session" },
			{ "logtext.ip_session", "IP session" },

			/* Poller.java */
			{ "poller.logbrowser_dot_run():", "LogBrowser.run(): " },

			/* RealTimeState.java */
			{ "realtimestate.realtimestate_dot_applyusersettings():",
					"RealTimeState.applyUserSettings(): " },

			/* TCPLogRecord.java */
			{ "tcplogrecord.???", "???" },
			{ "tcplogrecord.closing", "Closing" },
			{ "tcplogrecord.unknown", "Unknown" }, // $NON-NLS-1$

	};

}
