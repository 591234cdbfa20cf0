/*
 * Empty class with no members, fields or methods; only its type exists.
 */
package com.obrotia.api.items;

public class IEnchantingReagent {

}
