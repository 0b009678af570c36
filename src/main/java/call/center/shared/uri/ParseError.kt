package call.center.shared.uri

/**
 * Unknown scheme or path; keeps the part of the URI that could not be matched.
 */
data class ParseError(val uri: String) : ParseUriResult()
