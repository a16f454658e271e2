package qos;

/**
 * User experience record: an event code and its detail, sent by UserExperienceSender.
 */
public class UserExperienceLog extends BaseQosParam {
    public String eventCode = null;
    public String detail = null;

    @Override
    public void buildParameters() {
        parameters = new String[]{eventCode, detail};
    }
}
