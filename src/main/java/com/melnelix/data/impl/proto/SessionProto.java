package com.melnelix.data.impl.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

@SuppressWarnings({"all", "unchecked"})
public final class SessionProto {
    private SessionProto(){}

    public static void registerAllExtensions(ExtensionRegistryLite registry){}

    public interface SessionOrBuilder extends MessageLiteOrBuilder{
        /**
         * repeated SessionUser sessionUsers = 1;
         */
        java.util.List<SessionUser> getSessionUsersList();

        /**
         * repeated SessionUser sessionUsers = 1;
         */
        com.melnelix.data.impl.proto.SessionProto.SessionUser getSessionUsers(int index);

        /**
         * repeated SessionUser sessionUsers = 1;
         */
        int getSessionUsersCount();

        /**
         * int32 selectedSessionUserIndex = 2;
         * @return The selectedSessionUserIndex.
         */
        int getSelectedSessionUserIndex();

        /**
         * int32 selectedLanguageId = 3;
         * @return The selectedLanguageId.
         */
        int getSelectedLanguageId();

        /**
         * repeated int32 contentSelectionLanguageIds = 4;
         * @return A list containing the contentSelectionLanguageIds.
         */
        java.util.List<Integer> getContentSelectionLanguageIdsList();

        /**
         * repeated int32 contentSelectionLanguageIds = 4;
         * @return The count of contentSelectionLanguageIds.
         */
        int getContentSelectionLanguageIdsCount();

        /**
         * repeated int32 contentSelectionLanguageIds = 4;
         * @param index The index of the element to return.
         * @return The contentSelectionLanguageIds at the given index.
         */
        int getContentSelectionLanguageIds(int index);

        /**
         * int32 followupCount = 5;
         * @return The followupCount.
         */
        int getFollowupCount();

        /**
         * int32 tokenCount = 6;
         * @return The tokenCount.
         */
        int getTokenCount();
    }

    public static final class Session extends GeneratedMessageLite<Session, Session.Builder>
            implements SessionOrBuilder {
         private Session(){}
        public static final int SESSION_USERS_FIELD_NUMBER = 1;
        private Internal.ProtobufList<SessionUser> sessionUsers_ = emptyProtobufList();

        @Override
        public java.util.List<SessionUser> getSessionUsersList() {
            return sessionUsers_;
        }

        public java.util.List<? extends SessionUserOrBuilder> getSessionUsersOrBuilderList() {
            return sessionUsers_;
        }

        @Override
        public int getSessionUsersCount() {
            return sessionUsers_.size();
        }

        @Override
        public SessionUser getSessionUsers(int index) {
            return sessionUsers_.get(index);
        }

        public SessionUserOrBuilder getSessionUsersOrBuilder(int index) {
            return sessionUsers_.get(index);
        }

        private void ensureSessionUsersIsMutable() {
            if (!sessionUsers_.isModifiable()) {
                sessionUsers_ = GeneratedMessageLite.mutableCopy(sessionUsers_);
            }
        }

        private void setSessionUsers(int index,  SessionUser value) {
            value.getClass();
            ensureSessionUsersIsMutable();
            sessionUsers_.set(index, value);
        }

        private void addSessionUsers(SessionUser value) {
            value.getClass();
            ensureSessionUsersIsMutable();
            sessionUsers_.add(value);
        }

        private void addSessionUsers(
                int index,  SessionUser value) {
            value.getClass();
            ensureSessionUsersIsMutable();
            sessionUsers_.add(index, value);
        }

        private void addAllSessionUsers(
                Iterable<? extends SessionUser> values) {
            ensureSessionUsersIsMutable();
            AbstractMessageLite.addAll(
                    values, sessionUsers_);
        }

        private void clearSessionUsers() {
            sessionUsers_ = emptyProtobufList();
        }

        private void removeSessionUsers(int index) {
            ensureSessionUsersIsMutable();
            sessionUsers_.remove(index);
        }

        public static final int SELECTED_SESSION_USER_INDEX_FIELD_NUMBER = 2;
        private int selectedSessionUserIndex_;
        /**
         * <code>int32 selectedSessionUserIndex = 2;</code>
         * @return The selectedSessionUserIndex.
         */
        @Override
        public int getSelectedSessionUserIndex() {
            return selectedSessionUserIndex_;
        }
        /**
         * <code>int32 selectedSessionUserIndex = 2;</code>
         * @param value The selectedSessionUserIndex to set.
         */
        private void setSelectedSessionUserIndex(int value) {

            selectedSessionUserIndex_ = value;
        }

        /**
         * <code>int32 selectedSessionUserIndex = 2;</code>
         */
        private void clearSelectedSessionUserIndex() {

            selectedSessionUserIndex_ = 0;
        }

        public static final int SELECTED_LANGUAGE_ID_FIELD_NUMBER = 3;
        private int selectedLanguageId_;
        /**
         * <code>int32 selectedLanguageId = 3;</code>
         * @return The selectedLanguageId.
         */
        @Override
        public int getSelectedLanguageId() {
            return selectedLanguageId_;
        }
        /**
         * <code>int32 selectedLanguageId = 3;</code>
         * @param value The selectedLanguageId to set.
         */
        private void setSelectedLanguageId(int value) {

            selectedLanguageId_ = value;
        }

        /**
         * <code>int32 selectedLanguageId = 3;</code>
         */
        private void clearSelectedLanguageId() {

            selectedLanguageId_ = 0;
        }

        public static final int CONTENT_SELECTION_LANGUAGE_IDS_FIELD_NUMBER = 4;
        private Internal.IntList contentSelectionLanguageIds_ = emptyIntList();


        /**
         * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
         * @return A list containing the contentSelectionLanguageIds.
         */
        @Override
        public java.util.List<Integer> getContentSelectionLanguageIdsList() {
            return contentSelectionLanguageIds_;
        }
        /**
         * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
         * @return The count of contentSelectionLanguageIds.
         */
        @Override
        public int getContentSelectionLanguageIdsCount() {
            return contentSelectionLanguageIds_.size();
        }
        /**
         * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
         * @param index The index of the element to return.
         * @return The contentSelectionLanguageIds at the given index.
         */
        @Override
        public int getContentSelectionLanguageIds(int index) {
            return contentSelectionLanguageIds_.getInt(index);
        }
        private int contentSelectionLanguageIdsMemoizedSerializedSize = -1;
        /**
         * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
         * @param index The index to set the value at.
         * @param value The contentSelectionLanguageIds to set.
         */
        private void setContentSelectionLanguageIds(
                int index, int value) {
            ensureContentSelectionLanguageIdsIsMutable();
            contentSelectionLanguageIds_.setInt(index, value);
        }
        /**
         * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
         * @param value The contentSelectionLanguageIds to add.
         */
        private void addContentSelectionLanguageIds(int value) {
            ensureContentSelectionLanguageIdsIsMutable();
            contentSelectionLanguageIds_.addInt(value);
        }
        /**
         * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
         * @param values The contentSelectionLanguageIds to add.
         */
        private void addAllContentSelectionLanguageIds(
                Iterable<? extends Integer> values) {
            ensureContentSelectionLanguageIdsIsMutable();
            AbstractMessageLite.addAll(values, contentSelectionLanguageIds_);
        }
        /**
         * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
         */
        private void clearContentSelectionLanguageIds() {
            contentSelectionLanguageIds_ = emptyIntList();
        }
        private void ensureContentSelectionLanguageIdsIsMutable() {
            Internal.IntList tmp = contentSelectionLanguageIds_;
            if (!tmp.isModifiable()) {
                contentSelectionLanguageIds_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static final int FOLLOWUP_COUNT_FIELD_NUMBER = 5;
        private int followupCount_;
        /**
         * <code>int32 followupCount = 5;</code>
         * @return The followupCount.
         */
        @Override
        public int getFollowupCount() {
            return followupCount_;
        }
        /**
         * <code>int32 followupCount = 5;</code>
         * @param value The followupCount to set.
         */
        private void setFollowupCount(int value) {

            followupCount_ = value;
        }

        /**
         * <code>int32 followupCount = 5;</code>
         */
        private void clearFollowupCount() {

            followupCount_ = 0;
        }

        public static final int TOKEN_COUNT_FIELD_NUMBER = 6;
        private int tokenCount_;
        /**
         * <code>int32 tokenCount = 6;</code>
         * @return The tokenCount.
         */
        @Override
        public int getTokenCount() {
            return tokenCount_;
        }
        /**
         * <code>int32 tokenCount = 6;</code>
         * @param value The tokenCount to set.
         */
        private void setTokenCount(int value) {

            tokenCount_ = value;
        }

        /**
         * <code>int32 tokenCount = 6;</code>
         */
        private void clearTokenCount() {

            tokenCount_ = 0;
        }

        public static Session parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Session parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Session parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Session parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Session parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Session parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Session parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Session parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Session parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Session parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Session parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Session parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Session prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Session, Builder> implements
                SessionOrBuilder {
            // Construct using com.melnelix.data.impl.proto.SessionProto.Session.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public java.util.List<SessionUser> getSessionUsersList() {
                return java.util.Collections.unmodifiableList(
                        instance.getSessionUsersList());
            }

            @Override
            public int getSessionUsersCount() {
                return instance.getSessionUsersCount();
            }

            @Override
            public SessionUser getSessionUsers(int index) {
                return instance.getSessionUsers(index);
            }

            public Builder setSessionUsers(
                    int index, SessionUser value) {
                copyOnWrite();
                instance.setSessionUsers(index, value);
                return this;
            }

            public Builder setSessionUsers(
                    int index,  SessionUser.Builder builderForValue) {
                copyOnWrite();
                instance.setSessionUsers(index,
                        builderForValue.build());
                return this;
            }

            public Builder addSessionUsers(SessionUser value) {
                copyOnWrite();
                instance.addSessionUsers(value);
                return this;
            }

            public Builder addSessionUsers(
                    int index, SessionUser value) {
                copyOnWrite();
                instance.addSessionUsers(index, value);
                return this;
            }

            public Builder addSessionUsers(
                    SessionUser.Builder builderForValue) {
                copyOnWrite();
                instance.addSessionUsers(builderForValue.build());
                return this;
            }

            public Builder addSessionUsers(
                    int index,  SessionUser.Builder builderForValue) {
                copyOnWrite();
                instance.addSessionUsers(index, builderForValue.build());
                return this;
            }

            public Builder addAllSessionUsers(
                    Iterable<? extends SessionUser> values) {
                copyOnWrite();
                instance.addAllSessionUsers(values);
                return this;
            }

            public Builder clearSessionUsers() {
                copyOnWrite();
                instance.clearSessionUsers();
                return this;
            }

            public Builder removeSessionUsers(int index) {
                copyOnWrite();
                instance.removeSessionUsers(index);
                return this;
            }


            /**
             * <code>int32 selectedSessionUserIndex = 2;</code>
             * @return The selectedSessionUserIndex.
             */
            @Override
            public int getSelectedSessionUserIndex() {
                return instance.getSelectedSessionUserIndex();
            }
            /**
             * <code>int32 selectedSessionUserIndex = 2;</code>
             * @param value The selectedSessionUserIndex to set.
             * @return This builder for chaining.
             */
            public Builder setSelectedSessionUserIndex(int value) {
                copyOnWrite();
                instance.setSelectedSessionUserIndex(value);
                return this;
            }
            /**
             * <code>int32 selectedSessionUserIndex = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSelectedSessionUserIndex() {
                copyOnWrite();
                instance.clearSelectedSessionUserIndex();
                return this;
            }


            /**
             * <code>int32 selectedLanguageId = 3;</code>
             * @return The selectedLanguageId.
             */
            @Override
            public int getSelectedLanguageId() {
                return instance.getSelectedLanguageId();
            }
            /**
             * <code>int32 selectedLanguageId = 3;</code>
             * @param value The selectedLanguageId to set.
             * @return This builder for chaining.
             */
            public Builder setSelectedLanguageId(int value) {
                copyOnWrite();
                instance.setSelectedLanguageId(value);
                return this;
            }
            /**
             * <code>int32 selectedLanguageId = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSelectedLanguageId() {
                copyOnWrite();
                instance.clearSelectedLanguageId();
                return this;
            }


            /**
             * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
             * @return A list containing the contentSelectionLanguageIds.
             */
            @Override
            public java.util.List<Integer> getContentSelectionLanguageIdsList() {
                return java.util.Collections.unmodifiableList(
                        instance.getContentSelectionLanguageIdsList());
            }
            /**
             * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
             * @return The count of contentSelectionLanguageIds.
             */
            @Override
            public int getContentSelectionLanguageIdsCount() {
                return instance.getContentSelectionLanguageIdsCount();
            }
            /**
             * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
             * @param index The index of the element to return.
             * @return The contentSelectionLanguageIds at the given index.
             */
            @Override
            public int getContentSelectionLanguageIds(int index) {
                return instance.getContentSelectionLanguageIds(index);
            }
            /**
             * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
             * @param index The index to set the value at.
             * @param value The contentSelectionLanguageIds to set.
             * @return This builder for chaining.
             */
            public Builder setContentSelectionLanguageIds(
                    int index, int value) {
                copyOnWrite();
                instance.setContentSelectionLanguageIds(index, value);
                return this;
            }
            /**
             * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
             * @param value The contentSelectionLanguageIds to add.
             * @return This builder for chaining.
             */
            public Builder addContentSelectionLanguageIds(int value) {
                copyOnWrite();
                instance.addContentSelectionLanguageIds(value);
                return this;
            }
            /**
             * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
             * @param values The contentSelectionLanguageIds to add.
             * @return This builder for chaining.
             */
            public Builder addAllContentSelectionLanguageIds(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllContentSelectionLanguageIds(values);
                return this;
            }
            /**
             * <code>repeated int32 contentSelectionLanguageIds = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearContentSelectionLanguageIds() {
                copyOnWrite();
                instance.clearContentSelectionLanguageIds();
                return this;
            }


            /**
             * <code>int32 followupCount = 5;</code>
             * @return The followupCount.
             */
            @Override
            public int getFollowupCount() {
                return instance.getFollowupCount();
            }
            /**
             * <code>int32 followupCount = 5;</code>
             * @param value The followupCount to set.
             * @return This builder for chaining.
             */
            public Builder setFollowupCount(int value) {
                copyOnWrite();
                instance.setFollowupCount(value);
                return this;
            }
            /**
             * <code>int32 followupCount = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearFollowupCount() {
                copyOnWrite();
                instance.clearFollowupCount();
                return this;
            }


            /**
             * <code>int32 tokenCount = 6;</code>
             * @return The tokenCount.
             */
            @Override
            public int getTokenCount() {
                return instance.getTokenCount();
            }
            /**
             * <code>int32 tokenCount = 6;</code>
             * @param value The tokenCount to set.
             * @return This builder for chaining.
             */
            public Builder setTokenCount(int value) {
                copyOnWrite();
                instance.setTokenCount(value);
                return this;
            }
            /**
             * <code>int32 tokenCount = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearTokenCount() {
                copyOnWrite();
                instance.clearTokenCount();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Session();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "sessionUsers_",
                            com.melnelix.data.impl.proto.SessionProto.SessionUser.class,
                            "selectedSessionUserIndex_",
                            "selectedLanguageId_",
                            "contentSelectionLanguageIds_",
                            "followupCount_",
                            "tokenCount_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0002\u0000\u0001\u001b\u0002"
                                    + "\u0004\u0003\u0004\u0004'\u0005\u0004\u0006\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Session> parser = PARSER;
                    if (parser == null) {
                        synchronized (Session.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Session>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Session DEFAULT_INSTANCE;
        static {
            Session defaultInstance = new Session();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Session.class, defaultInstance);
        }

        public static Session getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Session> PARSER;

        public static Parser<Session> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface SessionUserOrBuilder extends MessageLiteOrBuilder {
        String getAccessToken();
        ByteString getAccessTokenBytes();

        /**
         * <code>int64 accessTokenLastRefresh = 2;</code>
         * @return The accessTokenLastRefresh.
         */
        long getAccessTokenLastRefresh();

        /**
         * <code>int64 accessTokenExpiresIn = 3;</code>
         * @return The accessTokenExpiresIn.
         */
        long getAccessTokenExpiresIn();

        /**
         * <code>int32 accountId = 4;</code>
         * @return The accountId.
         */
        int getAccountId();

        /**
         * <code>int32 userId = 5;</code>
         * @return The userId.
         */
        int getUserId();

        /**
         * <code>int32 selectedContentGroupId = 6;</code>
         * @return The selectedContentGroupId.
         */
        int getSelectedContentGroupId();
    }

    public static final class SessionUser extends GeneratedMessageLite<
            SessionUser, SessionUser.Builder> implements SessionUserOrBuilder {
        private SessionUser(){}
        public static final int ACCESS_TOKEN_FIELD_NUMBER = 1;
        private String accessToken_ = "";

        @Override
        public String getAccessToken() {
            return accessToken_;
        }

        @Override
        public ByteString getAccessTokenBytes() {
            return ByteString.copyFromUtf8(accessToken_);
        }

        private void setAccessToken(String value) {
            value.getClass();

            accessToken_ = value;
        }

        private void clearAccessToken() {

            accessToken_ = getDefaultInstance().getAccessToken();
        }

        private void setAccessTokenBytes(ByteString value) {
            checkByteStringIsUtf8(value);

            accessToken_ = value.toStringUtf8();

        }

        public static final int ACCESS_TOKEN_LAST_REFRESH_FIELD_NUMBER = 2;
        private long accessTokenLastRefresh_;
        /**
         * <code>int64 accessTokenLastRefresh = 2;</code>
         * @return The accessTokenLastRefresh.
         */
        @Override
        public long getAccessTokenLastRefresh() {
            return accessTokenLastRefresh_;
        }
        /**
         * <code>int64 accessTokenLastRefresh = 2;</code>
         * @param value The accessTokenLastRefresh to set.
         */
        private void setAccessTokenLastRefresh(long value) {

            accessTokenLastRefresh_ = value;
        }
        /**
         * <code>int64 accessTokenLastRefresh = 2;</code>
         */
        private void clearAccessTokenLastRefresh() {

            accessTokenLastRefresh_ = 0L;
        }

        public static final int ACCESS_TOKEN_EXPIRES_IN_FIELD_NUMBER = 3;
        private long accessTokenExpiresIn_;
        /**
         * <code>int64 accessTokenExpiresIn = 3;</code>
         * @return The accessTokenExpiresIn.
         */
        @Override
        public long getAccessTokenExpiresIn() {
            return accessTokenExpiresIn_;
        }
        /**
         * <code>int64 accessTokenExpiresIn = 3;</code>
         * @param value The accessTokenExpiresIn to set.
         */
        private void setAccessTokenExpiresIn(long value) {

            accessTokenExpiresIn_ = value;
        }
        /**
         * <code>int64 accessTokenExpiresIn = 3;</code>
         */
        private void clearAccessTokenExpiresIn() {

            accessTokenExpiresIn_ = 0L;
        }

        public static final int ACCOUNT_ID_FIELD_NUMBER = 4;
        private int accountId_;
        /**
         * <code>int32 accountId = 4;</code>
         * @return The accountId.
         */
        @Override
        public int getAccountId() {
            return accountId_;
        }
        /**
         * <code>int32 accountId = 4;</code>
         * @param value The accountId to set.
         */
        private void setAccountId(int value) {

            accountId_ = value;
        }

        /**
         * <code>int32 accountId = 4;</code>
         */
        private void clearAccountId() {

            accountId_ = 0;
        }

        public static final int USER_ID_FIELD_NUMBER = 5;
        private int userId_;
        /**
         * <code>int32 userId = 5;</code>
         * @return The userId.
         */
        @Override
        public int getUserId() {
            return userId_;
        }
        /**
         * <code>int32 userId = 5;</code>
         * @param value The userId to set.
         */
        private void setUserId(int value) {

            userId_ = value;
        }

        /**
         * <code>int32 userId = 5;</code>
         */
        private void clearUserId() {

            userId_ = 0;
        }

        public static final int SELECTED_CONTENT_GROUP_ID_FIELD_NUMBER = 6;
        private int selectedContentGroupId_;
        /**
         * <code>int32 selectedContentGroupId = 6;</code>
         * @return The selectedContentGroupId.
         */
        @Override
        public int getSelectedContentGroupId() {
            return selectedContentGroupId_;
        }
        /**
         * <code>int32 selectedContentGroupId = 6;</code>
         * @param value The selectedContentGroupId to set.
         */
        private void setSelectedContentGroupId(int value) {

            selectedContentGroupId_ = value;
        }

        /**
         * <code>int32 selectedContentGroupId = 6;</code>
         */
        private void clearSelectedContentGroupId() {

            selectedContentGroupId_ = 0;
        }

        public static SessionUser parseFrom(java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SessionUser parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SessionUser parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SessionUser parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SessionUser parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SessionUser parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SessionUser parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SessionUser parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SessionUser parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SessionUser parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SessionUser parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SessionUser parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SessionUser.Builder newBuilder() {
            return (SessionUser.Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static SessionUser.Builder newBuilder(SessionUser prototype) {
            return (SessionUser.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SessionUser, Builder> implements
                SessionUserOrBuilder {
            // Construct using com.melnelix.data.impl.proto.SessionProto.SessionUser.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getAccessToken() {
                return instance.getAccessToken();
            }

            @Override
            public ByteString getAccessTokenBytes() {
                return instance.getAccessTokenBytes();
            }

            public Builder setAccessToken(String value) {
                copyOnWrite();
                instance.setAccessToken(value);
                return this;
            }

            public Builder clearAccessToken() {
                copyOnWrite();
                instance.clearAccessToken();
                return this;
            }

            public Builder setAccessTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAccessTokenBytes(value);
                return this;
            }


            /**
             * <code>int64 accessTokenLastRefresh = 2;</code>
             * @return The accessTokenLastRefresh.
             */
            @Override
            public long getAccessTokenLastRefresh() {
                return instance.getAccessTokenLastRefresh();
            }
            /**
             * <code>int64 accessTokenLastRefresh = 2;</code>
             * @param value The accessTokenLastRefresh to set.
             * @return This builder for chaining.
             */
            public Builder setAccessTokenLastRefresh(long value) {
                copyOnWrite();
                instance.setAccessTokenLastRefresh(value);
                return this;
            }
            /**
             * <code>int64 accessTokenLastRefresh = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearAccessTokenLastRefresh() {
                copyOnWrite();
                instance.clearAccessTokenLastRefresh();
                return this;
            }


            /**
             * <code>int64 accessTokenExpiresIn = 3;</code>
             * @return The accessTokenExpiresIn.
             */
            @Override
            public long getAccessTokenExpiresIn() {
                return instance.getAccessTokenExpiresIn();
            }
            /**
             * <code>int64 accessTokenExpiresIn = 3;</code>
             * @param value The accessTokenExpiresIn to set.
             * @return This builder for chaining.
             */
            public Builder setAccessTokenExpiresIn(long value) {
                copyOnWrite();
                instance.setAccessTokenExpiresIn(value);
                return this;
            }
            /**
             * <code>int64 accessTokenExpiresIn = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearAccessTokenExpiresIn() {
                copyOnWrite();
                instance.clearAccessTokenExpiresIn();
                return this;
            }


            /**
             * <code>int32 accountId = 4;</code>
             * @return The accountId.
             */
            @Override
            public int getAccountId() {
                return instance.getAccountId();
            }
            /**
             * <code>int32 accountId = 4;</code>
             * @param value The accountId to set.
             * @return This builder for chaining.
             */
            public Builder setAccountId(int value) {
                copyOnWrite();
                instance.setAccountId(value);
                return this;
            }
            /**
             * <code>int32 accountId = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearAccountId() {
                copyOnWrite();
                instance.clearAccountId();
                return this;
            }


            /**
             * <code>int32 userId = 5;</code>
             * @return The userId.
             */
            @Override
            public int getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>int32 userId = 5;</code>
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public Builder setUserId(int value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>int32 userId = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }


            /**
             * <code>int32 selectedContentGroupId = 6;</code>
             * @return The selectedContentGroupId.
             */
            @Override
            public int getSelectedContentGroupId() {
                return instance.getSelectedContentGroupId();
            }
            /**
             * <code>int32 selectedContentGroupId = 6;</code>
             * @param value The selectedContentGroupId to set.
             * @return This builder for chaining.
             */
            public Builder setSelectedContentGroupId(int value) {
                copyOnWrite();
                instance.setSelectedContentGroupId(value);
                return this;
            }
            /**
             * <code>int32 selectedContentGroupId = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearSelectedContentGroupId() {
                copyOnWrite();
                instance.clearSelectedContentGroupId();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SessionUser();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "accessToken_",
                            "accessTokenLastRefresh_",
                            "accessTokenExpiresIn_",
                            "accountId_",
                            "userId_",
                            "selectedContentGroupId_",
                    };
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0208\u0002"
                                    + "\u0002\u0003\u0002\u0004\u0004\u0005\u0004\u0006\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<SessionUser> parser = PARSER;
                    if (parser == null) {
                        synchronized (SessionUser.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<SessionUser>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final SessionUser DEFAULT_INSTANCE;
        static {
            SessionUser defaultInstance = new SessionUser();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    SessionUser.class, defaultInstance);
        }

        public static SessionUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SessionUser> PARSER;

        public static Parser<SessionUser> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
