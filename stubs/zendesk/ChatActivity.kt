// Stand-in for the online-service chat (Zendesk): a screen that says so.
package zendesk

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "在线客服（替身）：客服服务不可用" })
    }
}
