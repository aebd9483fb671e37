package unnamed

import kotlinx.coroutines.flow.Flow

// The book names ComicLoadLambda reads (see stubs/NAMES.md): `bookDao().flow()` is the books
// table observed whole, a book's `kind` its format column and its `path` its id.
fun BookDao.flow(): Flow<List<BookEntity>> = observeAll()

val BookEntity.kind: String get() = format

val BookEntity.path: String get() = id
