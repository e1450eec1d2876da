package com.braralix.blindee.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.braralix.blindee.room.entities.ChatChannelEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Every call returns an RxJava source, and the query runs only when that source is subscribed.
 */
@Dao
public interface ChatChannelDao {

    /**
     * Completes without a value when the channel has no row yet.
     */
    @Query("SELECT * FROM chat_channels WHERE channelId = :channelId")
    Maybe<ChatChannelEntity> getById(String channelId);

    /**
     * Replaces the row of the same channel, so a chat can be written again after each message.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(ChatChannelEntity entity);

    /**
     * Matches the row by channelId and emits how many rows changed. That count is 0 when the
     * channel has no row yet.
     */
    @Update
    Single<Integer> update(ChatChannelEntity entity);
}
