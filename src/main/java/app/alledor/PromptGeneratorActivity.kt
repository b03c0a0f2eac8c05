package app.alledor

import com.welmetra.talking.R

/** Prompt ideas for the art page. */
class PromptGeneratorActivity : HelpActivity() {
    override val textRes: Int = R.string.art_prompt_ideas_text
}
