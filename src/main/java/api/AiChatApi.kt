/*
 * Declares a Retrofit service with two suspending JSON POST calls: chat sends an AiChatRequest and
 * returns an AiChatResponse, and draw does the same for the picture endpoint.
 */
package api

import com.welmetra.talking.data.dto.AiChatRequest
import com.welmetra.talking.data.dto.AiChatResponse
import com.welmetra.talking.data.dto.AiDrawRequest
import com.welmetra.talking.data.dto.AiDrawResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AiChatApi {
    @Headers("Content-Type: application/json")
    @POST("@chat/api/v1/open_ai")
    suspend fun chat(@Body request: AiChatRequest): AiChatResponse

    @Headers("Content-Type: application/json")
    @POST("@chat/api/v1/open_ai_picture")
    suspend fun draw(@Body request: AiDrawRequest): AiDrawResponse
}
