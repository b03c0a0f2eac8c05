/*
 * A named list of PetVoItem entries, kept by @Keep for deserialization.
 */
package com.welmetra.talking.data.vo

import androidx.annotation.Keep

@Keep
class PetVO : ArrayList<PetVoItem>()
