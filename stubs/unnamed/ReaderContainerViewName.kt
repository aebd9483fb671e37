package unnamed

// Adapter: the first commit names the reader's page host both ways; `ReaderContainerView` is PageRenderer.
// Java files can't see a typealias: theirs say PageRenderer.
typealias ReaderContainerView = PageRenderer
