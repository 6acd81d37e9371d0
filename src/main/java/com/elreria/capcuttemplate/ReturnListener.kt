/*
 * Ad-dismiss callback whose onAdDismissed does nothing, so dismissal triggers no further action.
 */
package com.elreria.capcuttemplate

class ReturnListener : MyApplication.AdDismissListener{
    override fun onAdDismissed() {
    }
}
