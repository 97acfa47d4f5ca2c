/*
 * Shared keys and int codes for contact screens: two preference or argument string keys, plus
 * three distinct list codes equal to -1, 1 and 2.
 */
package com.evvofen.WarThunderCompanion.contacts;

public class ContactsConstants {
    final static public String TYPE_CONTACTS_KEY = "type_contact_key";
    final static public int SEARCH_CONTACTS = -0x00000001;
    final static public int FRIENDLY_CONTACTS = 0x1;
    final static public int BLACK_LIST_CONTACTS = 0x2;
    final static public String CONTACTS_FILTER_PREF = "contacts_sort_mode";
    final static public String DISABLE_FILTER = "disable_filter";
}
