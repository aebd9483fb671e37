package unnamed

/**
 * An event of the reader handed to [EventChannel.sendEvent]; the channel's consumer drains them.
 */
interface ReaderEvent
