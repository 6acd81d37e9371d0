/*
 * Function object that copies each progress value into the given ProgressBar.
 */
package com.elreria.capcuttemplate

import android.widget.ProgressBar

class ProgressObserver(private val bar: ProgressBar) : (Int) -> Unit{
    override fun invoke(progress: Int) {
        bar.progress = progress
    }

}
