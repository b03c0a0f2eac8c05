/*
 * Shared AppCompatActivity base that adds nothing of its own.
 */
package ui

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
