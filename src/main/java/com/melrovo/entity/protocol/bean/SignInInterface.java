/*
 * Models a sign-in screen configuration as nested beans. One wrapper holds a SignInInterfaceBean,
 * which groups title text, voice broadcast, welcome words, animation speed, the inLib and outLib
 * display settings, and a background sign flag. Field names, including the capitalized ones, match
 * the object keys in CapbilityConst.SIGNININTERFACE_CAP, which gives each value's limits. The
 * setters store values as given and check none of them.
 */
package com.melrovo.entity.protocol.bean;

import com.melrovo.entity.datacheck.Mark;

import java.util.List;

public class SignInInterface {
    @Mark
    private SignInInterfaceBean SignInInterface;

    public SignInInterfaceBean getSignInInterface() {
        return SignInInterface;
    }

    public void setSignInInterface(SignInInterfaceBean SignInInterface) {
        this.SignInInterface = SignInInterface;
    }

    public static class SignInInterfaceBean {
        private TitleBean Title;
        private VoiceBroadcastBean VoiceBroadcast;
        private WelcomeWordBean WelcomeWord;
        private SignCartoonBean SignCartoon;
        private ShowInfoBean ShowInfo;
        /**
         * Primitive, so it reads false when never set; SIGNININTERFACE_CAP has no entry for it.
         */
        private boolean backgroundSignEnabled;

        public boolean isBackgroundSignEnabled() {
            return backgroundSignEnabled;
        }

        public void setBackgroundSignEnabled(boolean backgroundSignEnabled) {
            this.backgroundSignEnabled = backgroundSignEnabled;
        }

        public TitleBean getTitle() {
            return Title;
        }

        public void setTitle(TitleBean Title) {
            this.Title = Title;
        }

        public VoiceBroadcastBean getVoiceBroadcast() {
            return VoiceBroadcast;
        }

        public void setVoiceBroadcast(VoiceBroadcastBean VoiceBroadcast) {
            this.VoiceBroadcast = VoiceBroadcast;
        }

        public WelcomeWordBean getWelcomeWord() {
            return WelcomeWord;
        }

        public void setWelcomeWord(WelcomeWordBean WelcomeWord) {
            this.WelcomeWord = WelcomeWord;
        }

        public SignCartoonBean getSignCartoon() {
            return SignCartoon;
        }

        public void setSignCartoon(SignCartoonBean SignCartoon) {
            this.SignCartoon = SignCartoon;
        }

        public ShowInfoBean getShowInfo() {
            return ShowInfo;
        }

        public void setShowInfo(ShowInfoBean ShowInfo) {
            this.ShowInfo = ShowInfo;
        }

        /**
         * Per SIGNININTERFACE_CAP, mainTitle takes 1..20 and subTitle 1..30, and both font sizes
         * are big, mid or small.
         */
        public static class TitleBean {
            private String mainTitle;
            private String mainFontSize;
            private String subTitle;
            private String subFontSize;

            public String getMainTitle() {
                return mainTitle;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public String getMainFontSize() {
                return mainFontSize;
            }

            public void setMainFontSize(String mainFontSize) {
                this.mainFontSize = mainFontSize;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getSubFontSize() {
                return subFontSize;
            }

            public void setSubFontSize(String subFontSize) {
                this.subFontSize = subFontSize;
            }
        }

        /**
         * enabled defaults to false. broadcastSpeed is one of slower, slow, medium, fast or
         * faster, and inLibVoice and outLibVoice are bounded 1..20.
         */
        public static class VoiceBroadcastBean {
            private boolean enabled;
            private String broadcastSpeed;
            private String inLibVoice;
            private String outLibVoice;

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public String getBroadcastSpeed() {
                return broadcastSpeed;
            }

            public void setBroadcastSpeed(String broadcastSpeed) {
                this.broadcastSpeed = broadcastSpeed;
            }

            public String getInLibVoice() {
                return inLibVoice;
            }

            public void setInLibVoice(String inLibVoice) {
                this.inLibVoice = inLibVoice;
            }

            public String getOutLibVoice() {
                return outLibVoice;
            }

            public void setOutLibVoice(String outLibVoice) {
                this.outLibVoice = outLibVoice;
            }
        }

        /**
         * Same shape as the voice settings without a speed: enabled defaults to false, and
         * inLibWord and outLibWord are bounded 1..20.
         */
        public static class WelcomeWordBean {
            private boolean enabled;
            private String inLibWord;
            private String outLibWord;

            public boolean isEnabled() {
                return enabled;
            }

            public void setEnabled(boolean enabled) {
                this.enabled = enabled;
            }

            public String getInLibWord() {
                return inLibWord;
            }

            public void setInLibWord(String inLibWord) {
                this.inLibWord = inLibWord;
            }

            public String getOutLibWord() {
                return outLibWord;
            }

            public void setOutLibWord(String outLibWord) {
                this.outLibWord = outLibWord;
            }
        }

        /**
         * The capability allows fast, medium or slow here.
         */
        public static class SignCartoonBean {
            private String signCartoonSpeed;

            public String getSignCartoonSpeed() {
                return signCartoonSpeed;
            }

            public void setSignCartoonSpeed(String signCartoonSpeed) {
                this.signCartoonSpeed = signCartoonSpeed;
            }
        }

        /**
         * inLib may list name, gender, certificate, selfDefine1, selfDefine2 and signInTime, while
         * outLib allows only name, gender and signInTime.
         */
        public static class ShowInfoBean {
            /**
             * The setters keep the caller's list objects as they are, so either list may be null
             * or shared.
             */
            private List<String> inLib;
            private List<String> outLib;
            /**
             * Bounded 1..128, the widest text limit in the sign-in capability.
             */
            private String unknownName;
            /**
             * One of always, 10s, 20s, 30s or no, kept as text with its unit and not parsed here.
             */
            private String showDuration;

            public String getUnknownName() {
                return unknownName;
            }

            public void setUnknownName(String unknownName) {
                this.unknownName = unknownName;
            }

            public String getShowDuration() {
                return showDuration;
            }

            public void setShowDuration(String showDuration) {
                this.showDuration = showDuration;
            }

            public List<String> getInLib() {
                return inLib;
            }

            public void setInLib(List<String> inLib) {
                this.inLib = inLib;
            }

            public List<String> getOutLib() {
                return outLib;
            }

            public void setOutLib(List<String> outLib) {
                this.outLib = outLib;
            }
        }
    }
}
