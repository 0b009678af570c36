package center.call.app.ui.activity

import center.call.corev2.data.sip_lines.SipLinesManager

/** The SIP lines that the tablet main screen was injected with (a package-private field). */
val MainActivity.lines: SipLinesManager get() = sipLinesManager
