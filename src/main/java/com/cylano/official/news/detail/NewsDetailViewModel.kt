package com.cylano.official.news.detail

import androidx.lifecycle.ViewModel
import com.cylano.official.data.repository.NewsRepository
import com.cylano.official.news.model.NewsArticle
import com.cylano.official.user_profile.UserRepository
import javax.inject.Inject

/**
 * Both calls suspend, so callers need a coroutine scope.
 */
class NewsDetailViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val newsRepository: NewsRepository
) : ViewModel() {
    suspend fun isUserLoggedIn(): Boolean = userRepository.isLoggedIn()

    /**
     * A null id is asked for as an empty one; an article that fails to load gives null.
     */
    suspend fun getArticle(articleId: String?): NewsArticle? {
        return newsRepository.getNewsArticle(articleId.orEmpty())
    }
}
