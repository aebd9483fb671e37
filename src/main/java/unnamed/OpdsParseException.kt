package unnamed

import java.io.IOException

/** A catalogue body that is not a usable OPDS feed (OpdsFetchResult.fetch): too big, empty, a wrong root, a DTD. */
class OpdsParseException(message: String, cause: Throwable?) : IOException(message, cause)
